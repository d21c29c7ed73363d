#!/bin/sh
# Unpacks the support library's AARs and makes R with Debian's aapt (see pom.xml).
set -e
T=target
rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
res="" pkgs=""
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$aar")
  case "$aar" in *androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$OLDPWD/$d/classes.jar")
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="${pkgs:+$pkgs:}$p"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res $res ${pkgs:+--extra-packages $pkgs} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
