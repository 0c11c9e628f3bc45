#!/bin/bash
# Build step run by Maven at generate-sources: copies the sources that are in the build (all of
# src/main/java but the paths named in build-excludes.txt) to target/src-main, unpacks the AAR
# dependencies onto the class path and links the resources with aapt2.
set -e
T=target
rm -rf $T/src-main $T/aars $T/flat
mkdir -p $T/aars $T/flat $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
cp -r src/main/java $T/src-main
(cd $T/src-main && shopt -s globstar nullglob && sed -e 's/#.*//' -e 's/[[:space:]]*$//' ../../build-excludes.txt | while read -r p; do
  [ -n "$p" ] && rm -rf $p
done)
LIBS=(); PKGS=()
for a in $T/aar-files/*.aar; do
  n=$(basename "$a" .aar); d=$T/aars/$n
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    LIBS+=(-R $T/flat/$n.zip)
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
PKGS+=(com.melnoto.sdk)  # R of the RTB ad SDK
PKGS+=(com.bralelio.cmp)  # R of the consent SDK
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# stable-ids.txt pins the resource ids that the code names by number
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --auto-add-overlay \
  $([ -d src/main/assets ] && echo -A src/main/assets) --stable-ids src/main/stable-ids.txt "${LIBS[@]}" $T/flat/app.zip ${EXTRA:+--extra-packages $EXTRA}
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_custom_package=it.midanix.enigmisticacruciverba
P
