#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by maven-antrun at generate-sources):
#  1. stages src/main/java into target/staged/java, less the files README lists under "Left out of the build";
#  2. unpacks each AAR that maven-dependency copied to target/aars (classes onto target/classes, res for aapt);
#  3. makes R.java for the app and every library with Debian's aapt, and the resource package Robolectric reads;
#  4. writes Robolectric's test_config.properties pointing at them.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$t/staged" && mkdir -p "$t/staged"
cp -r src/main/java "$t/staged/java"
sed -n '/^## Left out of the build/,/^## [^L]/p' README.md | grep -o '`src/main/java/[^`]*`' | tr -d '`' |
  while read -r path; do rm -f "$t/staged/java/${path#src/main/java/}"; done

mkdir -p "$t/aars" "$t/aar" "$t/classes"
res_args=() packages=()
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # classes.jar and any libs/*.jar (emoji2 ships its flatbuffers there); keep META-INF/*.kotlin_module,
    # which kotlinc needs to find the libraries' top-level functions (setContent, ...).
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # exit 11: nothing matched (a jar of META-INF alone, or one with no META-INF to leave out)
      unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      # This aapt is older than the AARs: ids written as <id/> and the attr android:lStar are unknown to it.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

mkdir -p "$t/generated-sources/r"
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" "${extra[@]}"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.melvivo.play
PROPS
