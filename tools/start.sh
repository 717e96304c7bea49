#!/bin/bash
# The start command: runs the program in Robolectric (see src/test/java/nl/elletec/rtlnieuws/AppLauncher.kt).
# usage: tools/start.sh [URL or deep link]
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dstart.url="${1:-}" -DtrimStackTrace=false
