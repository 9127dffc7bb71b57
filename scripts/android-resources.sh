#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AndroidX AARs that maven-dependency-plugin
# copied to target/aar (their classes into target/classes, or target/test-classes for test scope),
# links the app's resources with theirs through Debian's aapt (R.java for the app and each library,
# and the resource apk), and writes the test_config.properties that Robolectric reads.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-unpacked"
res_args=()
packages=()
for scope_dir in "$t"/aar/*/; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  dest=$t/classes
  [ "$scope" = test ] && dest=$t/test-classes
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$t/aar-unpacked/$name
    rm -rf "$out" && mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
    done
    rm -f "$aar"
  done
done
for out in "$t"/aar-unpacked/*/; do
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    # aapt v1 does not know the <id name=".."/> tag.
    find "$out/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$out/res")
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
LC_ALL=C aapt package -f -m --auto-add-overlay --min-sdk-version 24 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.pelsania.quizo
PROPS
