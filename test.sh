#!/usr/bin/env bash
cd "$(dirname "$0")" && rm -rf plugins && mvn -q -B package || exit 1
passed=0 failed=0 log=$(mktemp)
start() { timeout 99 mvn -q -B exec:java -Dexec.mainClass=org.bukkit.Bukkit -Dexec.args="$*"; }
# expect N TEXT [OUTPUT]: TEXT is on N lines of OUTPUT, or of the log.
expect() { [ "$(grep -cF -- "$2" <<<"${3-$(<$log)}")" = $1 ] && ((++passed)) || { ((++failed)); echo "FAIL: $2"; }; }
{ printf '/curseprevention %s\n' '' commands list 'list x'; echo oh damn damned
  timeout 99 sh -c "until grep -q 'oh ' $log; do sleep 1; done"
  echo 'censoredwords: [heck]' >plugins/CursePrevention/config.yml; printf '/curseprevention %s\n' reload list
} | start curseprevention.commands.view curseprevention.list curseprevention.reload >$log
expect 2 'Commands: /curseprevention commands'
expect 1 'Words: [damn, hell, crap]'
expect 1 'oh **** damned'
expect 1 'Words: [heck]'
expect 1 'oh damn it' "$(echo oh damn it | start curseprevention.bypass)"
expect 1 'online player' "$(echo /curseprevention | start console)"
printf '\n%s passed, %s failed\n' $passed $failed
[ $failed = 0 ]
