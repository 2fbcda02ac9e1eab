#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Needs: aapt (Debian package "aapt"), unzip, python3.
# Inputs: $BUILD_DIR/aar/{main,test}/<repo layout>/*.aar (copied by maven-dependency-plugin),
#         $BUILD_DIR/android-fw/{resources.arsc,AndroidManifest.xml} (from android-all 14)
# Outputs: $BUILD_DIR/generated-sources/r/**/R.java, $BUILD_DIR/android/resources.ap_,
#          $BUILD_DIR/generated-test-resources/android/com/android/tools/test_config.properties,
#          AAR classes in $BUILD_DIR/classes (main) and $BUILD_DIR/test-classes (test-only AARs)
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
EXTRA_APP_PACKAGES="${EXTRA_APP_PACKAGES:-}"
# Debian's aapt (1:10.0.0+r36, Android 10); on a fresh machine install it when we may
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "installing aapt/unzip with apt-get" >&2
    apt-get update -qq >&2 && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt unzip >&2
  fi
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
fi

AAR="$BUILD_DIR/aar"; OUT="$BUILD_DIR/android"; GEN="$BUILD_DIR/generated-sources/r"
CFG="$BUILD_DIR/generated-test-resources/android/com/android/tools"
mkdir -p "$OUT" "$GEN" "$CFG" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

# 1. framework resources for aapt -I: resources.arsc + AndroidManifest.xml of android-all 14, zipped
FW="$BUILD_DIR/android-fw/framework-res.apk"
if [ ! -s "$FW" ]; then
  python3 - "$BUILD_DIR/android-fw" <<'PY'
import sys, zipfile, os
d = sys.argv[1]
with zipfile.ZipFile(os.path.join(d, "framework-res.apk"), "w", zipfile.ZIP_STORED) as z:
    for n in ("AndroidManifest.xml", "resources.arsc"):
        z.write(os.path.join(d, n), n)
PY
fi

# 1a. test-only AARs: copy-dependencies cannot exclude the runtime scope, so drop what main has
if [ -d "$AAR/test" ]; then
  (cd "$AAR/test" && find . -name '*.aar' | while read -r f; do [ -f "$AAR/main/$f" ] && rm -f "$f"; done)
fi

# 1b. unzip each AAR next to itself (<name>.aar -> <name>/), once
while IFS= read -r -d '' a; do
  d="${a%.aar}"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$a" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 'assets/*' -d "$d" 2>/dev/null || true
  fi
done < <(find "$AAR" -name '*.aar' -print0)

# 2. AAR classes onto the class path: merge classes.jar (+ libs/*.jar) into target/classes or target/test-classes
stamp="$OUT/.classes-merged"
if [ ! -f "$stamp" ] || [ -n "$(find "$AAR" -name '*.jar' -newer "$stamp" -print -quit)" ]; then
  for kind in main test; do
    dest="$BUILD_DIR/classes"; [ "$kind" = test ] && dest="$BUILD_DIR/test-classes"
    [ -d "$AAR/$kind" ] || continue
    find "$AAR/$kind" \( -name classes.jar -o -path '*/libs/*.jar' \) > "$OUT/jars"
    # parallel unzip into one folder: create every folder first, or concurrent mkdirs collide
    while read -r j; do unzip -Z1 "$j"; done < "$OUT/jars" | sed -n 's#/[^/]*$##p' | sort -u |
      (cd "$dest" && xargs -r mkdir -p)
    tr '\n' '\0' < "$OUT/jars" | xargs -0 -P "$(nproc)" -n 1 sh -c 'unzip -qq -o "$1" -d "$0"; [ $? -le 1 ]' "$dest"
    rm -f "$dest/META-INF/MANIFEST.MF"
  done
  touch "$stamp"
fi

# 3. resource dirs and packages of all AARs (main first, then test-only), app res first = highest priority
res_args=(-S "$BASEDIR/src/main/res")
rm -f "$OUT/to-convert"
lib_r=()
while IFS= read -r man; do
  d=$(dirname "$man")
  pkg=$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)
  case ":$APP_PACKAGE:$EXTRA_APP_PACKAGES:" in *":$pkg:"*) pkg="";; esac   # those get the full R from aapt
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && lib_r+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res-aapt1")
    # aapt 1 does not know some aapt2-era syntax: rewrite a copy of the library's res once
    if [ ! -d "$d/res-aapt1" ] || [ "$d/res" -nt "$d/res-aapt1" ]; then printf '%s\0' "$d" >> "$OUT/to-convert"; fi
  fi
done < <(find "$AAR/main" "$AAR/test" -name AndroidManifest.xml 2>/dev/null | sort)
if [ -s "$OUT/to-convert" ]; then
  xargs -0 -P "$(nproc)" -I{} python3 "$BASEDIR/src/build/aapt1-res-compat.py" {}/res {}/res-aapt1 < "$OUT/to-convert"
fi
rm -f "$OUT/to-convert"
extra=$(printf '%s\n' ${EXTRA_APP_PACKAGES//:/ } | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)

# 4. aapt: full R.java for the app package and the extra app packages (same ids everywhere), R.txt,
#    and the compiled resources apk for Robolectric
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FW" "${res_args[@]}" \
  -J "$GEN" --custom-package "$APP_PACKAGE" ${extra:+--extra-packages "$extra"} --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 \
  || { grep -iv 'warning' "$OUT/aapt.log" | head -50 >&2; echo "aapt failed, full log: $OUT/aapt.log" >&2; exit 1; }
# R classes of the libraries (androidx.appcompat.R, com.google.android.material.R, ...): only their own symbols
python3 "$BASEDIR/src/build/gen-lib-r.py" "$OUT/R.txt" "$GEN" "${lib_r[@]}"
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
mkdir -p "$OUT/assets"

# 5. tell Robolectric where things are (binary resources mode)
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_custom_package=$APP_PACKAGE
PROPS
echo "android-resources: $(( ${#res_args[@]} / 2 )) res dirs, ${#lib_r[@]} library R classes, extra app R packages: ${extra:-none}"
