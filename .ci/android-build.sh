#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks each AAR in target/aars onto the
# class path (target/classes), then lets Debian's aapt build R for the app and for every AAR's
# package, the resource package that Robolectric reads (target/resources.ap_) with the merged
# assets (target/assets), and the clone templates of the backend stand-in.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-res"
mkdir -p "$t/classes" "$t/aar-res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar-res/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  # The old support library's resources clash with androidx core's, which hold the same names:
  # its R is made from those.
  case "$d" in */support-compat-*) continue ;; esac
  # Debian's aapt is older than these files: plain <id/> items and lStar are unknown to it.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
  res+=(-S "$d/res")
done
# The app's assets with those that its plain jars carry (the AMap SDK's data and pictures).
rm -rf "$t/assets"
mkdir -p "$t/assets"
for jar in "$t"/asset-jars/*.jar; do
  [ -f "$jar" ] && unzip -qq -o "$jar" 'assets/*' -d "$t" 2>/dev/null
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res[@]}" -I "$fw" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A "$t/assets" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# The clone templates the backend stand-in serves: the template APK and its binary manifest, the
# same for 32- and 64-bit.
tpl="$base/stubs/host/backend/template"
mkdir -p "$t/templates"
aapt package -f -M "$tpl/AndroidManifest.xml" -S "$tpl/res" -I "$fw" -F "$t/templates/xnskwdata2"
unzip -p "$t/templates/xnskwdata2" AndroidManifest.xml > "$t/templates/xnskwdata1"
cp "$t/templates/xnskwdata2" "$t/templates/xnskwdata4"
cp "$t/templates/xnskwdata1" "$t/templates/xnskwdata3"
{
  echo "android_resource_apk=$t/resources.ap_"
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_merged_assets=$t/assets"
} > "$t/test-classes/com/android/tools/test_config.properties"
