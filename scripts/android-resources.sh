#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes) and builds R.java and target/resources.ap_ with aapt.
set -euo pipefail
BASE=${1:?basedir}
APP_PACKAGE=${2:?app package}
T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ]; then
    echo "[android-resources] installing aapt and android-framework-res with apt-get"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -q >/dev/null
    apt-get install -y -q aapt android-framework-res >/dev/null
  else
    echo "[android-resources] aapt or $FW missing: run 'sudo apt-get install aapt android-framework-res'" >&2
    exit 1
  fi
fi

extract() { # $1 = classpath list file, $2 = classes output dir; prints the unpacked AAR dirs in order
  local list=$1 out=$2 aar dir
  [ -s "$list" ] || return 0
  mkdir -p "$out"
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do      # the list has no final newline
    [ -n "$aar" ] || continue
    dir="$T/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || unzip -qq -o "$jar" -d "$out"
    done
    echo "$dir"
  done
}

mapfile -t MAIN_AARS < <(extract "$T/aar-main.txt" "$T/classes")
extract "$T/aar-test.txt" "$T/test-classes" >/dev/null

# Kotlin 1.7 crashes on some .kotlin_module files written by Kotlin >= 1.9: drop those
for m in "$T"/classes/META-INF/*.kotlin_module "$T"/test-classes/META-INF/*.kotlin_module; do
  [ -f "$m" ] || continue
  read -r major minor < <(od -An -tu1 -j4 -N8 "$m" | awk '{print $4, $8}')
  if [ "${major:-0}" -gt 1 ] || { [ "${major:-0}" -eq 1 ] && [ "${minor:-0}" -gt 8 ]; }; then
    rm -f "$m"
  fi
done

RES_ARGS=(-S "$BASE/src/main/res")   # first -S wins: app res, then the AARs in Maven's order
LIB_RES=()
PKGS=()
for dir in "${MAIN_AARS[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    LIB_RES+=("$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
python3 "$BASE/scripts/aapt1-fixups.py" "${LIB_RES[@]}"
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$T/resources.ap_"
echo "[android-resources] R.java for $APP_PACKAGE + ${#PKGS[@]} library packages; $T/resources.ap_"
