#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks each aar (classes into the class
# output, resources for aapt), makes R and the resource package with Debian's aapt, writes
# Robolectric's test_config.properties, and builds native-lib with gcc.
# Usage: android.sh TARGET_DIR JAVA_HOME VOICE_BASE
set -euo pipefail
target=$1; jhome=$2; voice=$3
root=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar; mkdir -p "$aar" "$target/classes" "$target/generated-sources/r" "$target/native" \
  "$target/test-classes/com/android/tools"
res_args=(); packages=()
for f in "$target"/aars/*.aar; do
  name=$(basename "$f" .aar); dir=$aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$f" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    # this aapt knows ids only in the <item type="id"> form
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
for f in "$target"/test-aars/*.aar; do
  unzip -p "$f" classes.jar > "$target/test-aar.jar" && unzip -qo "$target/test-aar.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
mkdir -p "$target/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.valvivio.englishverbconjugator
PROPS
gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -DVOICE_BASE="\"$voice\"" \
  -o "$target/native/libnative-lib.so" "$root/src/main/cpp/native-lib.c"
