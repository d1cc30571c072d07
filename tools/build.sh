#!/usr/bin/env bash
# One-shot clean build + all tests. Installs Debian's aapt, framework-res and unzip first when missing.
# Extra args go to mvn, e.g.  bash tools/build.sh -DskipTests
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
exec mvn -B clean verify "$@"
