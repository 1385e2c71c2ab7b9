#!/usr/bin/env bash
# Maven step (generate-sources): unpacks the AARs that copy-dependencies laid in target/aars,
# makes R for the app and each library with Debian's aapt, and writes BuildConfig.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/aar-res $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
packages=()
unpack() { # aar, classes folder
  local aar=$1 name
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d "$t/aar-res/$name" 2>/dev/null && unzip -qo "$t/aar-res/$name/classes.jar" -d "$2"
  [ "$2" = $t/classes ] || return 0
  unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$t/aar-res/$name" 2>/dev/null || true
  if [ -d "$t/aar-res/$name/res" ]; then
    { grep -rl '<id name=' "$t/aar-res/$name/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    res+=(-S "$t/aar-res/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar-res/$name/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $t/aars/main/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/aars/test/*.aar; do [ -e "$aar" ] && unpack "$aar" $t/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/generated-sources/r/com/welrario/metaxplay/BuildConfig.java <<'JAVA'
package com.welrario.metaxplay;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.welrario.metaxplay";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "Google";
  public static final boolean HAS_INSTALL_REFFERER = true;
  public static final boolean SHOW_ANNOUNCEMENT_DIALOG = true;
  public static final boolean isOpenGooglePlay = true;
}
JAVA
