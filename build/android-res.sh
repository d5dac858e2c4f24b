#!/bin/bash
# Android resource step of the Maven build (generate-sources): puts the classes of the unpacked AARs on the
# class path, runs Debian's aapt over the app's and the AARs' resources to write every R class and the binary
# resources file, and points Robolectric at them.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

while IFS= read -r aar; do
  rel="${aar#"$target/aar-files/"}"
  dir="$aars/${rel//\//_}"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done < <(find "$target/aar-files" -name '*.aar')

res_args=()
packages="cn.tellanor.cloud.pc.common:cn.tellanor.gamecontrol:cn.tellanor.gloudutils:cn.tellanor.pagloud"
while IFS= read -r manifest; do
  dir="$(dirname "$manifest")"
  stamp="$dir/.classes-unpacked"
  if [ ! -e "$stamp" ]; then
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
    touch "$stamp"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)"
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done < <(find "$aars" -name AndroidManifest.xml | sort)
rm -rf "$target/classes/META-INF"

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$packages" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cn.tellanor.cloud.pc
PROPS
