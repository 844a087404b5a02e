#!/usr/bin/env bash
# The start: the stand-in server on localhost, then the app launched in Robolectric from its MAIN/LAUNCHER activity
# (application DriverApp); prints what each screen shows (login, then main) and saves target/login.png, target/main.png.
# Usage: bash start.sh [PHONE PASSWORD]   (signs PHONE up on the fresh server, then logs in with it)
set -euo pipefail
cd "$(dirname "$0")"
args=()
[ $# -ge 2 ] && args=(-Dgreenhouse.phone="$1" -Dgreenhouse.password="$2")
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}"
