#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that it copied into target/aar, puts their
# classes on the class path, and builds R and the resource APK that Robolectric loads with aapt.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=()
pkgs=()
for scope in main test; do
  classes=$t/classes
  [ $scope = test ] && classes=$t/test-classes
  mkdir -p "$classes"
  for aar in "$t"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    x=$t/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$x" && mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$classes"
    rm "$aar"
    if [ $scope = main ] && [ -d "$x/res" ]; then
      # aapt v1 rejects <id name="x"/> and format="..." on <attr name="android:...">.
      find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/s# format="[^"]*"##' {} +
      res+=(-S "$x/res")
      pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
rm -rf "$t/gen"
mkdir -p "$t/gen" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/gen" -F "$t/resources.ap_"
javac --release 8 -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.sollania.sdk
EOF
