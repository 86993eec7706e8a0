#!/usr/bin/env bash
# Run by the Maven build (generate-sources, see pom.xml); needs Debian's aapt and android-framework-res.
#   android-resources.sh <basedir> <build directory>
# 1. unpacks each AAR that maven-dependency-plugin copied to <build>/aar/{main,test}/*.aar into a
#    folder of its own name (the pom then unzips their classes.jar onto the class paths).
# 2. aapt compiles src/main/res (and src/main/assets) together with the res/ (and assets/) of every
#    main AAR into <build>/android/resources.ap_, and writes R.java for the app and for every AAR's package (--extra-packages).
# 3. writes com/android/tools/test_config.properties, which tells Robolectric (binary resources mode)
#    where the resource apk and the manifest are.
set -euo pipefail

basedir=$(cd "$1" && pwd)
build=$2
mkdir -p "$build"
build=$(cd "$build" && pwd)

aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
appres=$basedir/src/main/res
appassets=$basedir/src/main/assets
gen=$build/generated-sources/r
apk=$build/android/resources.ap_
config=$build/generated-test-resources/android/com/android/tools/test_config.properties

jar=${JAR:-jar}

# 1. unpack the AARs (again only when an .aar is newer than its folder)
for aar in "$build"/aar/main/*.aar "$build"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && "$jar" xf "$aar")
  fi
done
mkdir -p "$build/aar/main" "$build/aar/test"

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# 2. The AARs' own directories (each holds an AndroidManifest.xml), sorted for a stable order.
mapfile -t aars < <(find "$build/aar/main" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | sort)

resargs=()     # -S: the app's res first (it wins), then each AAR's; -A: assets likewise
[ -d "$appres" ] && resargs+=(-S "$appres")
[ -d "$appassets" ] && resargs+=(-A "$appassets")
packages=()
for dir in "${aars[@]}"; do
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
  [ -d "$dir/assets" ] && resargs+=(-A "$dir/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=(unnamed)   # the files in package unnamed use R unqualified
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")" "$(dirname "$config")"
"$aapt" package -f -m --auto-add-overlay \
  -M "$manifest" "${resargs[@]}" \
  -I "$framework" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$apk"

# 3. Robolectric reads this from the test class path (binary resources mode)
appPackage=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
cat > "$config" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$appPackage
EOF
echo "aapt: ${#aars[@]} AARs, R.java for $appPackage${extra:+:$extra} -> $gen"
