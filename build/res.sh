#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs (copied to target/aars), puts their classes on the class path and runs
# Debian's aapt to make R for the app and every AAR package, and the resource apk (resources, manifest,
# assets) that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
fw=${1:-/usr/share/android-framework-res/framework-res.apk}
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$top/src/main/assets"
res=(-S "$top/src/main/res")
pkgs=()
for f in "$t"/aars/*.aar; do
  a=${f%.aar}/
  if [ ! -f "$a/.extracted" ]; then
    mkdir -p "$a" && (cd "$a" && jar xf "$f")
    for j in "$a"classes.jar "$a"libs/*.jar; do
      [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
    done
    touch "$a/.extracted"
  fi
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    res+=(-S "$a/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$t/classes/META-INF/"*.kotlin_module 2>/dev/null || true
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$t/generated-sources/r" \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" -A "$top/src/main/assets" -I "$fw" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=app.garlevel.vizzweb.androidapp
PROPS
