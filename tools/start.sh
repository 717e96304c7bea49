#!/bin/bash
# The start command: runs the program in Robolectric (see src/test/java/nl/elletec/rtlnieuws/AppLauncher.kt).
# usage: tools/start.sh [--again] [URL, deep link or path on the stand-in site]
#   --again: the app is started a second time in the same process (a second run: the intro was shown)
cd "$(dirname "$0")/.."
again=false
if [ "$1" = "--again" ]; then again=true; shift; fi
exec mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dstart.url="${1:-}" -Dstart.again=$again -DtrimStackTrace=false
