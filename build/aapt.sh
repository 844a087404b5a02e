#!/usr/bin/env bash
# Resource step of the build (run by the pom): unpacks each AAR, runs Debian's aapt over the app's res first and each AAR's res after it;
# R.java for the app, for common and for every AAR package; R2 (ButterKnife's library-module copy) for common;
# the resource apk that Robolectric reads.
set -euo pipefail
base=$1 aars=$2 rdir=$3 apk=$4 fw=$5
for f in "$aars"/*.aar; do
  d="${f%.aar}"; [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$f"); }
done
res=(-S "$base/src/main/res")
pkgs=com.honeywell.greenhouse.common
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" -A "$base/src/main/assets" \
  --extra-packages "$pkgs" -J "$rdir" -F "$apk"
common="$rdir/com/honeywell/greenhouse/common"
sed 's/public final class R /public final class R2 /' "$common/R.java" > "$common/R2.java"
