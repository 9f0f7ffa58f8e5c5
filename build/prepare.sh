#!/usr/bin/env bash
# Android part of the Maven build (no Gradle): stages the sources that are brought in, puts the
# libraries' classes on the class path and builds the resources and R classes with Debian's aapt2.
# Usage: bash build/prepare.sh [all]   (all=true also stages the files listed in build/excluded.txt)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.prirevik.scanhost
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/res $T/r-src

# 1. the sources brought in: src/main/java less build/excluded.txt
rm -rf $T/staged && mkdir -p $T/staged && cp -r src/main/java/. $T/staged/
if [ "${1:-false}" != true ]; then
  sed '/^#/d' build/excluded.txt | while read -r f; do [ -n "$f" ] && rm -f "$T/staged/$f"; done
fi

# 2. the AARs' classes (Maven puts only the .aar files on the class path)
unpack() { # $1 = folder of AARs, $2 = class folder
  [ -f "$2/.aars" ] && return 0
  for a in "$1"-files/*.aar; do
    d="$1/$(basename "$a" .aar)/"
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  touch "$2/.aars"
}
unpack $T/aar $T/classes
[ -d $T/aar-test-files ] && unpack $T/aar-test $T/test-classes

# 3. resources: each AAR's res, then the app's (with aapt2 the last -R wins)
libs=() pkgs=()
grep -rhoa '[A-Za-z0-9_/]*/R\$[a-z]*' $T/classes --include=*.class | sed 's|/R\$.*||' | tr / . | sort -u > $T/r-refs.txt
for d in $(ls -d $T/aar/*/ | grep -v -e '/appcompat' -e '/material') $(ls -d $T/aar/appcompat-resources*/ $T/aar/appcompat-1*/ $T/aar/material*/); do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$T/res/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/res/$n.zip"
    libs+=(-R "$T/res/$n.zip")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$p" in androidx.cardview|androidx.lifecycle.ktx|androidx.lifecycle.viewmodel.ktx|androidx.savedstate.ktx) continue;; esac
  # an R class for each library package whose classes use their own R
  if [ -s "$d/R.txt" ] && grep -qx "$p" $T/r-refs.txt; then pkgs+=("$p"); fi
done
rm -f $T/res/app.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip

# the ids of the four library R classes that the sources hold stay as they are
for r in $(find src/main/java/androidx -name R.java); do
  awk -v pkg=$PKG '/static final class/ {t=$5} /static final int [A-Za-z_0-9]+ = / && t!="styleable" {
    n=$5; v=$7; sub(/;/, "", v); if (t=="style") gsub(/_/, ".", n); printf "%s:%s/%s = 0x%08x\n", pkg, t, n, v }' "$r"
done | sort -u > $T/stable-ids.txt

rm -rf $T/r-src && mkdir -p $T/r-src
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids $T/stable-ids.txt --java $T/r-src --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -A src/main/assets -o $T/resources.ap_ "${libs[@]}" -R $T/res/app.zip

# 4. where Robolectric finds them
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOT
