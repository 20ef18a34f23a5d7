#!/usr/bin/env bash
# Called by exec-maven-plugin ($4 = the plugin's class path, with the jetifier) in generate-sources, after maven-dependency-plugin
# (copy-dependencies, includeTypes=aar) has copied every AAR into
# target/aar-files/main (compile/runtime scope) and target/aar-files/test (test scope).
#   1. unzips every AAR into target/aars/<groupId.artifactId-version>/ (test ones into
#      target/test-aars/), then its classes.jar and libs/*.jar into target/classes
#      (test ones into target/test-classes) so javac and surefire see them,
#   2. runs Debian's aapt (v1) over src/main/res + every AAR's res/, generating R.java
#      for the app and for every AAR package (--extra-packages) and a resource apk,
#   3. writes com/android/tools/test_config.properties (Robolectric build-system API).
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
TARGET=$(mkdir -p "$2" && cd "$2" && pwd)
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
JETIFIER_CP=${4:-}
AAPT=${AAPT:-aapt}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
AARS=$TARGET/aars
TEST_AARS=$TARGET/test-aars
GEN_R=$TARGET/generated-sources/r
RES_APK=$TARGET/resources.ap_
TEST_CONFIG_DIR=$TARGET/generated-test-resources/robolectric/com/android/tools

manifest_package() {
  sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1
}

# --- 1. unpack AARs, put their classes on the compile / test class path ----------------
unpack_aars() {   # $1 = dir with *.aar, $2 = unpack root, $3 = classes dir
  local src=$1 root=$2 dest=$3 aar dir jar
  rm -rf "$root"
  mkdir -p "$root" "$dest"
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$root/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$dest"
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"   # keep jar manifests out of target/classes
}
# SmartRefreshLayout is built on the old support library: jetify it once
for aar in "$TARGET"/aar-files/main/io.github.scwang90.*.aar; do
  [ -f "$aar" ] || continue
  java -cp "$JETIFIER_CP" "$BASEDIR/scripts/Jetify.java" "$aar" "$aar.jetified"
  if [ -f "$aar.jetified" ]; then mv "$aar.jetified" "$aar"; fi   # no output: already jetified
done
unpack_aars "$TARGET/aar-files/main" "$AARS" "$TARGET/classes"
unpack_aars "$TARGET/aar-files/test" "$TEST_AARS" "$TARGET/test-classes"

# aapt v1 rejects <id name=../> (lifecycle 2.3, savedstate 1.1): rewrite to <item type="id" ../>
grep -rl '<id ' "$AARS"/*/res/values* 2>/dev/null | xargs -r sed -i 's/<id \(name="[^"]*"\)[[:space:]]*\/>/<item type="id" \1\/>/g'

# --- 2. aapt ----------------------------------------------------------------------------
APP_PACKAGE=$(manifest_package "$MANIFEST")
res_args=(-S "$APP_RES")          # aapt: the first -S wins on conflicts
extra_packages=()
for dir in "$AARS"/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  # every AAR gets its own R class (its classes.jar references <pkg>.R); no duplicates
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] \
     && [[ " ${extra_packages[*]-} " != *" $pkg "* ]]; then
    extra_packages+=("$pkg")
  fi
done
extra_packages+=(com.unicom.libviews)   # the libviews module shares the app's res/

rm -rf "$GEN_R"
mkdir -p "$GEN_R"
extra=$(IFS=:; echo "${extra_packages[*]-}")

"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN_R" \
  -F "$RES_APK"

# --- 3. Robolectric build-system API properties ------------------------------------------
mkdir -p "$TEST_CONFIG_DIR"
cat > "$TEST_CONFIG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
PROPS
