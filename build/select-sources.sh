#!/usr/bin/env bash
# Lays out the sources that are in the build: one symbolic link per file, under OUT, for every file
# below the folders that build/sources.txt lists (paths relative to the project's root), less the
# files or folders it lists with a leading '-'. Lines starting with '#' are comments.
# usage: select-sources.sh BASEDIR OUT
set -euo pipefail
BASEDIR=$1 OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
mapfile -t LINES < <(grep -v -e '^#' -e '^[[:space:]]*$' "$BASEDIR/build/sources.txt")
EXCLUDES=()
for l in "${LINES[@]}"; do [[ $l == -* ]] && EXCLUDES+=("${l#-}"); done
for l in "${LINES[@]}"; do
  [[ $l == -* ]] && continue
  while IFS= read -r -d '' f; do
    rel=${f#"$BASEDIR"/}
    skip=0
    for x in "${EXCLUDES[@]}"; do [[ $rel == "$x" || $rel == "$x"/* ]] && { skip=1; break; }; done
    [ $skip = 1 ] && continue
    # path below the source root (src/main/java/, stubs/java/)
    sub=${rel#src/main/java/}; sub=${sub#stubs/java/}
    mkdir -p "$OUT/$(dirname "$sub")"
    ln -sf "$f" "$OUT/$sub"
  done < <([ -e "$BASEDIR/$l" ] && find "$BASEDIR/$l" -type f \( -name '*.kt' -o -name '*.java' \) -print0)
done
