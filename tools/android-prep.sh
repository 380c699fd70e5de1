#!/bin/bash
# Run by Maven (generate-sources). Unpacks AARs (copied to target/aarfiles by maven-dependency-plugin),
# puts their classes on the compile classpath (target/classes), compiles all resources with Debian's aapt v1,
# generates library R classes, and tells Robolectric where the binary resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
GIVEN_R=$(cd src/main/java && find . -name R.java | sed 's#^\./##')        # R classes given in source: kept as is
rm -rf $T/aar $T/aarres $T/generated-sources/r; mkdir -p $T/aar $T/aarres $T/generated-sources/r $T/classes $T/android
for f in $T/aarfiles/*.aar; do n=$(basename "$f" .aar); mkdir -p $T/aar/$n; unzip -q -o "$f" -d $T/aar/$n
  [ -f $T/aar/$n/classes.jar ] && unzip -q -o $T/aar/$n/classes.jar -d $T/classes || true
  for j in $T/aar/$n/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done; done
# library packages that need an R class (non-empty R.txt), minus app package and the given ones
EXTRA=$(for d in $T/aar/*; do [ -s $d/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1; done | sort -u \
  | grep -vxF -e "$APP_PKG" $(for r in $GIVEN_R; do echo "-e $(dirname $r | tr / .)"; done) | paste -sd: -)
aapt dump resources $FW | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' | sort -u > $T/android/fw-res.txt
sed -n 's#^attr/##p' $T/android/fw-res.txt > $T/android/fw-attrs.txt
FWLISTS=$T/android python3 tools/aarres.py $T/aarres $(ls -d $T/aar/*/res 2>/dev/null)
python3 tools/public_from_r.py $(for r in $GIVEN_R; do echo src/main/java/$r; done) -- src/main/res $(ls -d $T/aarres/*/ | grep -v /compat/) > $T/aarres/compat/values/public.xml
SARGS=""; for d in $T/aarres/*; do [ "$d" != $T/aarres/compat ] && SARGS="$SARGS -S $d"; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res -S $T/aarres/compat $SARGS --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/android/resources.ap_ --output-text-symbols $T/android
for r in $GIVEN_R; do rm -f $T/generated-sources/r/$r; done
mkdir -p $T/test-classes/com/android/tools; cp src/main/AndroidManifest.xml $T/android/AndroidManifest.xml
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/android/resources.ap_
android_merged_manifest=$PWD/$T/android/AndroidManifest.xml
android_custom_package=$APP_PKG
P
echo "android-prep: $(ls $T/aarfiles | wc -l) AARs, $(echo $EXTRA | tr : '\n' | wc -l) library R packages"
