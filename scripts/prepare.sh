#!/usr/bin/env bash
# Build step run by the pom in generate-sources: puts the AARs' classes on the class path,
# then prepares and links the Android resources (scripts/resources.py).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  out=$T/classes
  case "$name" in monitor-*) out=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" || true
  done
  touch "$dir/.done"
done
rm -rf $T/classes/module-info.class $T/classes/META-INF/versions $T/classes/META-INF/MANIFEST.MF \
       $T/test-classes/module-info.class $T/test-classes/META-INF/versions $T/test-classes/META-INF/MANIFEST.MF
python3 scripts/resources.py
