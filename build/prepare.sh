#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources): unpacks the AARs into target/classes,
# links src/main/res and the AARs' res with Debian's aapt (R classes and the resources apk that
# Robolectric loads), writes Robolectric's test config and copies the compiled set (the entries of
# compile-list.txt) into target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools"

# 1. AARs: classes into the class paths, res/ kept for aapt (with aapt 10's three fixes).
stamp=$(ls "$T"/aars "$T"/aars-test 2>/dev/null | md5sum | cut -c1-32)
if [ "$(cat "$T/aar/.done" 2>/dev/null)" != "$stamp" ]; then
  unpack() { # aar, classes dir
    local n d; n=$(basename "$1" .aar); d="$T/aar/$n"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    return 0
  }
  for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
  for a in "$T"/aars-test/*.aar; do
    [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
  done
  find "$T/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
  if [ -d "$T/aar/material/res/values" ]; then
    printf '<resources>\n<item type="id" name="material_clock_period_am_button"/>\n<item type="id" name="material_timepicker_ok_button"/>\n</resources>\n' \
      > "$T/aar/material/res/values/aapt-ids.xml"
  fi
  echo "$stamp" > "$T/aar/.done"
fi

# 1b. uCrop 2.2.0 was built against the old support library: its classes and its layout get the
# AndroidX names of the same classes (build/Jetify.java, with the ASM that Robolectric depends on, copied to target/asm).
U="$T/aar/ucrop"
if [ -f "$U/classes.jar" ] && grep -q 'android/support/v7/app' "$T/classes/com/yalantis/ucrop/UCropActivity.class"; then
  java -cp "$(ls "$T"/asm/*.jar | paste -sd:)" build/Jetify.java "$U/classes.jar" "$T/classes"
fi
[ -d "$U/res/layout" ] && sed -i 's/android\.support\.v7\.widget\.Toolbar/androidx.appcompat.widget.Toolbar/g' "$U"/res/layout/*.xml

# 2. aapt: R for the app package and for each AAR whose R.txt is not empty.
res_args=(-S src/main/res)
pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf "$T/r-src.new"; mkdir -p "$T/r-src.new"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FW" -J "$T/r-src.new" --extra-packages "$extra" -F "$T/resources.ap_"
rm -rf "$T/r-src"; mv "$T/r-src.new" "$T/r-src"

# 3. Robolectric finds the app through this file.
base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$T/resources.ap_
android_custom_package=com.gallaren.eskeef
PROPS

# 4. The compiled set: "dir/**" is a folder with its subfolders, "dir/" its own files, else a file.
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
copy() { # root, entry
  local root=$1 e=$2
  case "$e" in
    */\*\*) (cd "$root" && find "${e%/\*\*}" -type f \( -name '*.java' -o -name '*.kt' \) -print0) ;;
    */) (cd "$root" && find "${e%/}" -maxdepth 1 -type f \( -name '*.java' -o -name '*.kt' \) -print0) ;;
    *) printf '%s\0' "$e" ;;
  esac | (cd "$root" && xargs -0 -r cp --parents -t "$base/$T/app-src")
}
sed -e 's/#.*//' -e 's/[[:space:]]*$//' compile-list.txt | grep -v '^$' | while read -r e; do
  copy src/main/java "$e"
done
[ -d stubs/android ] && (cd stubs/android && find . -type f \( -name '*.java' -o -name '*.kt' \) -print0 \
  | xargs -0 -r cp --parents -t "$base/$T/app-src")
exit 0
