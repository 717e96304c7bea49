#!/bin/bash
# Build step run by Maven at generate-sources: unpacks the AARs on the class path and compiles the
# resources with Debian's aapt into the R classes and target/resources.ap_.
# usage: android-build.sh BASEDIR TARGETDIR
set -euo pipefail
base=$1; target=$2; tools=$base/tools
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] || { echo "android-build: $fw missing: apt-get install aapt android-framework-res" >&2; exit 1; }
IFS=: read -r -a main <<< "$(cat "$target/aar-main.txt")"
IFS=: read -r -a all <<< "$(cat "$target/aar-all.txt")"
mkdir -p "$target/aars" "$target/classes" "$target/test-classes"
list=$(printf '%s\n' "${all[@]}" | md5sum | cut -c1-32)
if [ "$(cat "$target/aars/.list" 2>/dev/null)" != "$list" ]; then
  rm -rf "$target/classes"/* "$target/test-classes"/* "$target"/aars/*/.unpacked
  echo "$list" > "$target/aars/.list"
fi
[ -s "$target/framework-attrs.txt" ] || aapt dump resources "$fw" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > "$target/framework-attrs.txt"
declare -A ismain; for a in "${main[@]}"; do ismain[$a]=1; done
resdirs=(); libs=()
for aar in "${all[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); d="$target/aars/$(echo "$aar" | md5sum | cut -c1-8)-$name"
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -d "$d/res" ] && perl "$tools/fix-aar-res.pl" "$d/res" "$target/framework-attrs.txt"
    if [ -n "${ismain[$aar]:-}" ]; then out="$target/classes"; else out="$target/test-classes"; fi
    rm -f "$d/.files"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$out"
    done
    touch "$d/.unpacked"
  fi
  if [ ! -f "$d/.files" ]; then
    # the library classes this AAR put into the class folders, for the clean-up below
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -Z1 "$j" | grep -v '/$'; done > "$d/.files"
  fi
  if [ -n "${ismain[$aar]:-}" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
  [ -n "${ismain[$aar]:-}" ] && [ -f "$d/R.txt" ] && libs+=("$d")
done
# classes compiled from sources that have since left the build must not stay visible to the compilers
find "$target/classes" -type f -name '*.class' | sed "s|^$target/classes/||" | sort > "$target/classes.now"
cat "$target"/aars/*/.files 2>/dev/null | sort -u > "$target/classes.aar"
comm -23 "$target/classes.now" "$target/classes.aar" | (cd "$target/classes" && xargs -r rm -f)
if [ ! -f "$target/.aapt-stamp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$tools" -newer "$target/.aapt-stamp" 2>/dev/null | head -1)" ] || [ ! -f "$target/R.txt" ]; then
  assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$fw" -S "$base/src/main/res" "${resdirs[@]}" \
    "${assets[@]}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --output-text-symbols "$target"
  app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
  appR="$target/generated-sources/r/${app//.//}/R.java"
  # the code imports the one resource table under several package names
  for p in $(grep -v '^#' "$tools/r-packages.txt"); do
    mkdir -p "$target/generated-sources/r/${p//.//}"
    sed "s/^package $app;/package $p;/" "$appR" > "$target/generated-sources/r/${p//.//}/R.java"
  done
  for d in "${libs[@]}"; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$app" ] && perl "$tools/gen-lib-r.pl" "$pkg" "$d/R.txt" "$target/R.txt" "$target/generated-sources/r"
  done
  touch "$target/.aapt-stamp"
fi
