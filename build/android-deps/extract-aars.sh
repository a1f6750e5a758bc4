#!/usr/bin/env bash
# Unzips every .aar in AAR_DIR to a folder of the same name (res/, AndroidManifest.xml, ... for aapt),
# then extracts its classes.jar and libs/*.jar into CLASSES_DIR.
# usage: extract-aars.sh AAR_DIR CLASSES_DIR
set -euo pipefail
AAR_DIR=$(realpath -m "$1") CLASSES_DIR=$(realpath -m "$2")
if command -v unzip >/dev/null; then
  unz() { unzip -q -o "$1" -d "$2"; }
else
  unz() { (cd "$2" && jar xf "$1"); }
fi
mkdir -p "$CLASSES_DIR"
for f in "$AAR_DIR"/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"
  unz "$f" "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unz "$jar" "$CLASSES_DIR"
  done
done
rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF"
