#!/usr/bin/env bash
# Unpacks the AndroidX AARs (classes onto the class path), compiles the app's and their res/ with
# aapt into target/resources.ap_, generates the libraries' R classes, and points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=() packages=()
for aar in $T/aar/test/*.aar; do
	name=$(basename "$aar" .aar)
	dir=$T/aar/x/$name
	unzip -qo "$aar" -d "$dir"
	if [ -f "$T/aar/main/$name.aar" ]; then
		[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
		if [ -d "$dir/res" ]; then
			sed -i -E 's|<id name="([^"]*)"[^/]*/>|<item name="\1" type="id"/>|g' "$dir"/res/values*/*.xml 2>/dev/null || true
			res_args+=(-S "$dir/res")
			packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
		fi
	else
		[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/test-classes
	fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
	-I $FRAMEWORK --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
# The app's own R is the hand-written one in src/main/java.
rm -f $T/generated-sources/r/com/jaldalor/ggtimetalbe/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jaldalor.ggtimetalbe
PROPS
