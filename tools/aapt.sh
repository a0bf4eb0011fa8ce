#!/bin/sh
# Usage: aapt.sh <project-root> <build-dir>
# Compiles src/main/res + the res/ of every AAR listed by aar-deps.py into one resource APK, and
# generates R.java for the app package and for every library package that has resources.
set -eu
ROOT="$1"; OUT="$2"
LIBS="$OUT/aars/libraries.txt"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
set -- -S "$ROOT/src/main/res"
EXTRA=""
while IFS="$(printf '\t')" read -r pkg res hasr; do
  [ "$res" != - ] && set -- "$@" -S "$res"
  [ "$hasr" = R ] && EXTRA="$EXTRA${EXTRA:+:}$pkg"
done < "$LIBS"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -J "$GEN" -F "$OUT/resources.ap_" --extra-packages "$EXTRA" "$@"
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.lorririo.invoicemaker
PROPS
# android:lStar was dropped from library styleables (see aar-deps.py): alias the field that
# androidx.core reads to the app-namespace lStar index of the same styleable.
find "$GEN" -name R.java -exec sed -i -E \
  's/^( *)public static final int ([A-Za-z0-9_]+)_lStar = ([0-9]+);$/&\n\1public static final int \2_android_lStar = \3;/' {} +
