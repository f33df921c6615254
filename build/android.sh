#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes into target/classes, their res/ for aapt.
# Makes R and the resource APK with Debian's aapt, as the Android build would: the app's res/ and assets/ over the
# res/ of each AAR on the classpath, one R in the app's packages and in each AAR's package.
# Writes Robolectric's test_config.properties so that it loads this manifest and these resources.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes/com/android/tools"
[ -s "$target/framework-attrs.txt" ] || aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z0-9_]+' \
  | sed 's#android:attr/##' | sort -u > "$target/framework-attrs.txt"
for file in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$file" .aar)
  [ "$dir" -nt "$file" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$file" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  # platform classes an AAR bundles (android.net, .database, .provider, .annotation, com.android.internal, .i18n) stay out: on a device the platform's own win
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 'android/annotation/*' 'android/database/*' 'android/net/*' 'android/provider/*' \
    'com/android/internal/*' 'com/android/i18n/*' 2>/dev/null || true
  [ -d "$dir/res" ] && python3 build/aar_res.py "$dir/res" "$dir/res-aapt" "$target/framework-attrs.txt"
done
res_args=(-S src/main/res)
packages=com.dranenor.speedtest.sdk:com.jalririx.ts.http_web_test:com.elvevia.datumandroid
for aar in "$target"/aar/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -d "$aar/res-aapt" ] && res_args+=(-S "$aar/res-aapt")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/app-resources.ap_" \
  --custom-package com.elvevia.datumcommon --extra-packages "$packages"
# framework-res.apk (Android 10) has no android:lStar, so aapt leaves ColorStateListItem_android_lStar out of the R
# classes, but androidx.core reads it on Android 12+ (every Material text field): it takes the index of app:lStar.
grep -rl 'int ColorStateListItem_lStar = ' "$gen" | xargs -r sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/app-resources.ap_
PROPS
