#!/usr/bin/env bash
# generate-sources step (run by maven-antrun):  build-res.sh <basedir> <build dir>
# AARs -> target/aar + their classes into target/classes; res -> aapt -> target/resources.ap_,
# R.java (+ stub R per library package); Robolectric's test_config.properties.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd)
APP_PKG=com.bralator.melmeno
AAR_DIR="$OUT/aar"; LIBRES="$OUT/aar-res"; GEN="$OUT/generated-sources/r"
APK="$OUT/resources.ap_"; FW_APK="$OUT/android-fw-res.apk"
for tool in aapt unzip perl; do
  command -v $tool >/dev/null || { echo "build-res: $tool missing (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
# AARs and library res are unpacked again only when the set of AARs changes
STAMP="$OUT/aar-stamp"; NEW_STAMP=$(find "$OUT/aar-files" -name '*.aar' | sort | md5sum)
FRESH=1; if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$NEW_STAMP" ] && [ -d "$OUT/classes" ]; then FRESH=0; fi
rm -rf "$GEN" "$APK"; mkdir -p "$GEN" "$OUT/classes"
if [ "$FRESH" = 1 ]; then rm -rf "$LIBRES" "$AAR_DIR"; mkdir -p "$LIBRES" "$AAR_DIR"; fi

# 0. Unpack each AAR; its classes.jar (+ libs/*.jar) goes into target/classes, which is on
#    the class path of kotlinc, javac and surefire.
if [ "$FRESH" = 1 ]; then while IFS= read -r f; do
  rel=${f#"$OUT/aar-files/"}; d="$AAR_DIR/${rel%.aar}"; mkdir -p "$d"
  unzip -qq -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$OUT/classes"; fi
  done
done < <(find "$OUT/aar-files" -name '*.aar' | sort)
rm -rf "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/classes/module-info.class" "$OUT/classes/META-INF/versions"
# dagger-android-support 2.23.x and Picasso 2.71828 (its ExifInterface) are pre-AndroidX: jetified, as the app was
python3 "$BASE/tools/jetify.py" "$OUT/classes/dagger/android/support" "$OUT/classes/com/squareup/picasso"
(cd "$OUT/classes" && find . -type f | LC_ALL=C sort) > "$OUT/aar-classes.list"
else # drop the app's classes of an earlier build, so that a file taken out of the build leaves none behind
  (cd "$OUT/classes" && find . -type f | LC_ALL=C sort | LC_ALL=C comm -23 - "$OUT/aar-classes.list" | xargs -r rm -f); fi

# 1. Framework to link against: Debian's framework-res.apk (Android 10), hence pre-lStar AndroidX
#    (core <= 1.6.0, appcompat <= 1.3.1, material <= 1.6.0).
FW_APK=/usr/share/android-framework-res/framework-res.apk

# 2. Library res dirs (copied, then patched for aapt v1); library packages that need an R.
S_ARGS=(); LIB_PKGS=()
while IFS= read -r man; do
  d=$(dirname "$man"); pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  [ -n "$pkg" ] || continue
  if [ -s "$d/R.txt" ]; then LIB_PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ "$FRESH" = 1 ]; then mkdir -p "$LIBRES/$pkg"; cp -r "$d/res" "$LIBRES/$pkg/res"; fi; S_ARGS+=(-S "$LIBRES/$pkg/res")
  fi
done < <(find "$AAR_DIR" -name AndroidManifest.xml | sort)
if [ ${#S_ARGS[@]} -gt 0 ] && [ "$FRESH" = 1 ]; then
  VALUES=(find "$LIBRES" -path '*/values*/*.xml')
  # a) aapt2 <macro> (material >= 1.9): inline each @macro/NAME, drop the <macro> elements
  MACROS="$LIBRES/macros.txt"
  "${VALUES[@]}" -exec perl -0777 -ne 'while (/<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/g) { print "$1\t$2\n" }' {} + > "$MACROS"
  if [ -s "$MACROS" ]; then grep -rlE '@macro/|<macro ' "$LIBRES" --include='*.xml' | xargs -r perl -i -pe '
    BEGIN { open(my $f, "<", "'"$MACROS"'") or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
    s/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>//g;
    for my $i (1..5) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }'; fi
  # b) aapt2 shorthand <id name="x"/> (lifecycle, savedstate, activity)
  "${VALUES[@]}" -exec perl -i -pe 's/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
  # c) "@id/x" used before its "@+id/x" in a layout (material): aapt v1 says "No resource found"
  find "$LIBRES" -name '*.xml' ! -path '*/values*/*' -exec perl -i -pe 's/"\@id\//"\@+id\//g' {} +
  # d) <dimen>30%</dimen> (material 1.9+): "Fraction types not allowed"
  "${VALUES[@]}" -exec perl -i -pe \
    's/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g' {} +
  # e) format="..." on a re-declared android: attr (constraintlayout): "already been defined"
  "${VALUES[@]}" -exec perl -i -pe \
    's/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g' {} +
fi

echo "$NEW_STAMP" > "$STAMP"

# 3. aapt v1: app res first (wins), libraries as overlays.
RES_ARGS=(); [ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
ASSET_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${S_ARGS[@]}" "${ASSET_ARGS[@]}" -I "$FW_APK" \
  -J "$GEN" -F "$APK" --output-text-symbols "$OUT"

# 4. App R with non-final nested classes; per library package a stub R whose nested classes
#    extend the app's (getstatic resolves through the superclass), instead of --extra-packages
#    copying the whole 2.6 MB R.java into ~30 packages.
APP_R="$GEN/${APP_PKG//.//}/R.java"
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$APP_R"
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${LIB_PKGS[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done

# 4b. View binding classes (com.bralator.melmeno.databinding) for the layouts the built sources name.
python3 "$BASE/tools/viewbinding.py" "$BASE/src/main/res" "$OUT/src-filtered" "$GEN"

# 5. Robolectric binary resources: read from com/android/tools/test_config.properties.
mkdir -p "$OUT/test-classes/com/android/tools"
{ echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$APK"
  if [ -d "$BASE/src/main/assets" ]; then echo "android_merged_assets=$BASE/src/main/assets"; fi
  echo "android_custom_package=$APP_PKG"; } > "$OUT/test-classes/com/android/tools/test_config.properties"
echo "build-res: ${#S_ARGS[@]} -S library args, ${#LIB_PKGS[@]} library R stubs"
