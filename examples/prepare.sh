#!/usr/bin/env bash
# Makes the input files that calls.txt names, under the system temp directory (/tmp/neo-archive-demo).
set -euo pipefail
d=/tmp/neo-archive-demo
rm -rf "$d"
mkdir -p "$d/src/folder/sub" "$d/media" "$d/out"
printf 'a short note\n' > "$d/src/note.txt"
printf 'second file\n' > "$d/src/second.txt"
printf 'inside a folder\n' > "$d/src/folder/sub/inner.txt"
head -c 5242880 /dev/urandom > "$d/src/folder/big.bin"
head -c 2048 /dev/urandom > "$d/media/photo.jpg"
head -c 4096 /dev/urandom > "$d/media/picture.png"
head -c 8192 /dev/urandom > "$d/media/song.mp3"
printf 'not media\n' > "$d/media/readme.txt"
python3 - "$d/evil.tar" <<'PY'
import io, sys, tarfile
with tarfile.open(sys.argv[1], "w") as tar:
    data = b"escaped\n"
    info = tarfile.TarInfo("../x")
    info.size = len(data)
    tar.addfile(info, io.BytesIO(data))
PY
echo "prepared $d"
