#!/bin/bash
# Unpacks the AARs (classes onto the class paths, jetified where they are support-library based)
# and runs Debian's aapt: R for the app and for every library with resources, and target/resources.ap_.
set -e
BASE="$1"; TARGET="$2"
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/aar" "$TARGET/generated-sources/r"
JETIFY="arouter-api vlayout ultraviewpager core-0.9 library-1.4"
RES_ARGS=(); PKGS=()
for f in "$TARGET"/aar-files/*.aar; do
  name=$(basename "$f" .aar); dir="$TARGET/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; src="$f"
    for j in $JETIFY; do
      if [[ "$name" == $j* ]]; then
        src="$TARGET/aar/$name-jetified.aar"
        java -cp "$TARGET/jetifier/*" "$BASE/tools/Jetify.java" "$f" "$src" >/dev/null 2>&1
      fi
    done
    unzip -q -o "$src" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$TARGET/classes" -x "META-INF/*" 2>/dev/null || true
    for l in "$dir"/libs/*.jar; do [ -f "$l" ] && unzip -q -o "$l" -d "$TARGET/classes" -x "META-INF/*" 2>/dev/null || true; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for f in "$TARGET"/aar-test-files/*.aar; do
  [ -f "$f" ] || continue
  unzip -q -o -p "$f" classes.jar > "$TARGET/aar/$(basename "$f" .aar)-classes.jar"
  unzip -q -o "$TARGET/aar/$(basename "$f" .aar)-classes.jar" -d "$TARGET/test-classes" -x "META-INF/*" 2>/dev/null || true
done
mkdir -p "$BASE/src/main/res" "$BASE/src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$TARGET/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "com.jess.arms:com.evvovik.android.stock.style:com.telnero.plate:${PKGS[*]}")" \
  -F "$TARGET/resources.ap_"
