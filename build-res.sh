#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and
# Debian's aapt makes R from the app's res and theirs.
set -eu
cd "$(dirname "$0")/target"
res=(-S ../src/main/res) packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
