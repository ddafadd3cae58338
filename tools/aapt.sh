#!/bin/sh
# Unpacks each AAR's classes into target/classes and links the app's and the AARs' resources with
# Debian's aapt, writing R into target/r and the resource table into target/resources.ap_.
set -e
aars=$1
out=target/aar-x
rm -rf "$out" target/r
mkdir -p "$out" target/classes target/r
res=""
pkgs=""
for f in "$aars"/*.aar; do
  d="$out/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="${pkgs:+$pkgs:}$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J target/r -F target/resources.ap_
