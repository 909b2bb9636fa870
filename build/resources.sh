#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to <build>/aars (the build folder is $1, target by default): their classes go onto the class path
# (classes, or test-classes for the test-only androidx.test AARs), their res/ folders and
# packages go to aapt, which writes R (for the app and each AAR package) and the resource package app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
build=${1:-target}
out=$build/aar
rm -rf "$out" "$build/generated-sources/r"
mkdir -p "$out" "$build/classes" "$build/test-classes" "$build/generated-sources/r"
res_args=()
packages=()
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  dest=$build/classes
  case "$name" in androidx.test*) dest=$build/test-classes ;; esac
  if [ -f "$dir/classes.jar" ]; then
    unzip -qq -o "$dir/classes.jar" -d "$dest" -x "META-INF/*" > /dev/null 2>&1 || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$build/generated-sources/r" --extra-packages "$extra" -F "$build/app.ap_"
