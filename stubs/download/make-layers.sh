#!/bin/sh
# Makes the download stand-in's layer archives from the files beside it, the same bytes each time, and writes each
# served file's SHA-256 and size into the app's setup manifest (src/main/assets/bootstrap/manifest.json). Run it after
# changing a file here.
#   base.tar.xz       the base layer (L1): a thin rootfs (base/ and the directories below; the proot stand-in binds
#                     this machine's /usr into it)
#   sdk-tools.tar.xz  the Android SDK layer (L3): the sdkmanager stand-in
#   opencode          the agent server stand-in, served as it is (the "binary" layer)
set -e
cd "$(dirname "$0")"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cp -r base "$work/base"
(cd "$work/base" && mkdir -p usr/local/bin etc/apt/apt.conf.d etc/apt/sources.list.d root tmp var/tmp dev proc opt \
  var/lib/apt/lists/partial var/cache/apt/archives/partial var/lib/dpkg/info var/lib/dpkg/updates var/lib/dpkg/triggers &&
  ln -s usr/bin bin && ln -s usr/sbin sbin && ln -s usr/lib lib && ln -s usr/lib64 lib64 &&
  : > var/lib/dpkg/status && : > var/lib/dpkg/available && chmod 1777 tmp var/tmp)
pack() { tar --sort=name --owner=0 --group=0 --numeric-owner --mtime=@0 -C "$1" -cf - . | xz -9 -c > "$2"; }
pack "$work/base" base.tar.xz
pack sdk-tools sdk-tools.tar.xz
python3 - ../../src/main/assets/bootstrap/manifest.json <<'PY'
import hashlib, json, sys
path = sys.argv[1]
manifest = json.load(open(path))
for layer in manifest["layers"]:
    for artifact in layer["artifacts"]:
        data = open(artifact["name"], "rb").read()
        artifact.update(sha256=hashlib.sha256(data).hexdigest(), size=len(data))
        if layer["install"]["type"] == "binary":
            artifact["unpackedSize"] = len(data)
            layer["estimates"] = {"downloadBytes": len(data), "installedBytes": len(data)}
        print(artifact["name"], artifact["sha256"], artifact["size"])
open(path, "w").write(json.dumps(manifest, indent=1) + "\n")
PY
