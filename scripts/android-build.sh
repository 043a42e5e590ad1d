#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom in generate-sources:
# unpack the AAR dependencies (classes into target/classes or target/test-classes),
# run aapt over the app's res and every AAR's res (R.java for each package, the resource apk),
# and write the config that Robolectric's binary resources read.
set -euo pipefail
cd "$(dirname "$0")/.."
framework_res=$1
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar

unpack() { # $1 folder of .aar files, $2 their classes (also linked into $3, the build's output folder)
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar/$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ] # 11: an empty jar
      done
    fi
  done
  cp -rlf "$2"/. "$3"
}
unpack $t/aars/main $t/aar-classes/main $t/classes
unpack $t/aars/test $t/aar-classes/test $t/test-classes

res=(-S src/main/res) packages=brameno.library
for d in $t/aar/*; do
  [ -s "$d/R.txt" ] && [ -d "$d/res" ] || continue
  # the support library's resources clash with androidx's, which hold the same names: only its R is made
  case "$d" in */com.android.support.*) ;; *) res+=(-S "$d/res");; esac
  packages+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
# the app's assets and every AAR's (the typefaces' fonts) in one folder, as aapt takes one
rm -rf $t/assets && mkdir -p $t/assets
for d in $t/aar/*/assets src/main/assets; do [ -d "$d" ] && cp -r "$d"/. $t/assets; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  "${res[@]}" -A $t/assets -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$packages"

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.jalnorex.karaoke.debug
EOF
