#!/usr/bin/env bash
# Compiles src/main/res with every unpacked AAR's res (target/aars) into target/resources.ap_ with Debian's aapt,
# writes R for the app and each library package (and carbon, named by three binding classes) into
# target/generated-sources/r, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=(-S src/main/res)
pkgs=carbon
for d in "$t"/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
# aapt v1 reads no <id name="x"/> short form (lifecycle 2.3's values): write it as an item
sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "$t"/aars/*/res/values/values.xml
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quabebex.datatransfer.copymydata
PROPS
