#!/bin/bash
# Runs in generate-sources, from the project's root, after the pom copied the Android libraries to
# target/libs. Unpacks them (classes into target/classes, each AAR's resources apart), stages the
# resources for Debian's aapt (v1), makes the R classes and the resource package, and writes the
# config that tells Robolectric where they are.
set -e
t=$PWD/target
rm -rf "$t/aar" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/aar" "$t/res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for f in "$t"/libs/*.jar; do unzip -qo "$f" -d "$t/classes"; done
for f in "$t"/libs/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res="$res -S $d/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  # aapt v1 knows no android:lStar (API 31) and no <id> tag, and can't read some attribute forms.
  find "$d/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's/<id name=/<item type="id" name=/g' \
    -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
done
# aapt v1 has no navigation type: the graphs go in as xml; and it can't resolve an id declared later.
cp -r src/main/res "$t/res/app"
[ -d "$t/res/app/navigation" ] && mv "$t/res/app/navigation" "$t/res/app/xml"
find "$t/res/app" "$t"/aar/*/res -name '*.xml' -not -path '*/values*' \
  -exec sed -i -e 's/="@id\//="@+id\//g' -e 's/@navigation\//@xml\//g' {} +
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S "$t/res/app" $res -A src/main/assets \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --custom-package com.cylario.media \
  --extra-packages com.cylario.squad:com.galvimex.trivia2:com.galvimex.coreui$packages
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cylario.media
EOF
