#!/usr/bin/env bash
# Android part of the build, run by Maven (generate-sources): puts each AAR's classes on the class path (target/classes),
# runs the old support-library AARs through Jetifier, compiles and links all resources with aapt2 (ids kept stable from
# the committed R.java files), writes the R classes and Robolectric's test_config.properties.
# Usage: build/android.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
exec 9>"$(realpath -m "$1")/.android.lock"; flock 9
T=$(realpath -m "$1"); FW=$2; ROOT=$(pwd)
PKG=com.dalnolix.adouble
mkdir -p "$T/classes" "$T/aar-classes" "$T/flat" "$T/aar-x" "$T/jetified" "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"

# 1. AARs: jetify the support-library ones, unzip classes.jar onto the class path, compile their res/ (once).
if [ ! -f "$T/aar-x/.done" ] || [ "$ROOT/pom.xml" -nt "$T/aar-x/.done" ]; then
  pairs=()
  for a in "$T"/aar/refresh-*.aar "$T"/aar/rxlifecycle-*.aar; do
    [ -f "$a" ] && pairs+=("$a" "$T/jetified/$(basename "$a")")
  done
  [ ${#pairs[@]} -gt 0 ] && java -cp "$T/jetifier/*" "$ROOT/build/Jetify.java" "${pairs[@]}"
  rm -f "$T"/flat/*.zip
  for a in "$T"/aar/*.aar; do
    n=$(basename "$a" .aar)
    [ -f "$T/jetified/$n.aar" ] && a="$T/jetified/$n.aar"
    d="$T/aar-x/$n"; rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$a" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    fi
  done
  touch "$T/aar-x/.done"
fi
cp -r "$T/aar-classes/." "$T/classes/"

# 2. Stable ids: every (type, name) of the five committed R.java files keeps its id.
: > "$T/stable-ids.txt"
for r in $(find "$ROOT/src/main/java" -name R.java); do
  awk -v pkg="$PKG" '
    /public static final class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
    type != "" && type != "styleable" && /public static final int [A-Za-z0-9_]+ *= *[0-9]+;/ {
      match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART + 4, RLENGTH - 4)
      if (type == "style" && name ~ /^[A-Z]/) gsub(/_/, ".", name)   # Theme_Double is the style Theme.Double
      match($0, /= *[0-9]+/); id = substr($0, RSTART + 1, RLENGTH - 1) + 0
      printf "%s:%s/%s = 0x%08x\n", pkg, type, name, id
    }' "$r" >> "$T/stable-ids.txt"
done
sort -u -o "$T/stable-ids.txt" "$T/stable-ids.txt"

# 3. The app's own resources, then the link.
rm -f "$T/flat/app.zip"
if [ -d "$ROOT/src/main/res" ]; then aapt2 compile --dir "$ROOT/src/main/res" -o "$T/flat/app.zip"; fi
libs=()
for z in "$T"/flat/*.zip; do [ "$(basename "$z")" = app.zip ] || libs+=(-R "$z"); done
[ -f "$T/flat/app.zip" ] && libs+=(-R "$T/flat/app.zip")
extra=cn.zenvono.midi:com.example.myseekbarlibrary:com.qw.soul:com.tj.basic_lib
for m in "$T"/aar-x/*/AndroidManifest.xml; do
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -f "$(dirname "$m")/../../flat/$(basename "$(dirname "$m")").zip" ] && extra="$extra:$p"
done
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -I "$FW" --manifest "$ROOT/src/main/AndroidManifest.xml" --auto-add-overlay "${libs[@]}" "${assets[@]}" \
  --stable-ids "$T/stable-ids.txt" --java "$T/generated-sources/r" --extra-packages "$extra" -o "$T/app.apk"

# The committed R.java files share their paths with these, so the R classes are compiled here, not by Maven.
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"

# 4. Where Robolectric finds the linked resources.
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$T/app.apk
android_custom_package=$PKG
PROPS
