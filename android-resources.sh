#!/usr/bin/env bash
# Does the Android build steps Maven has no plugin for: puts each AAR's classes on the class path,
# fixes its resources for Debian's aapt (v1), and has aapt make R and the resource table Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for file in aars/*.aar aars-test/*.aar; do
    dir="${file%.aar}"
    [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
for aar in aars/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d classes
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        fixed="aar-res/$(basename "$aar")"
        rm -rf "$fixed" && mkdir -p aar-res && cp -r "$aar/res" "$fixed"
        { grep -rlZ "<id name=" "$fixed" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g'
        res+=(-S "$fixed")
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
# AARs only the tests use (androidx.test:monitor, which Robolectric needs)
for aar in aars-test/*/; do
    [ -d "aars/$(basename "$aar")" ] || [ ! -f "$aar/classes.jar" ] || unzip -qo "$aar/classes.jar" -d test-classes
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
