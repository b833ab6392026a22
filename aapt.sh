#!/bin/sh
set -e
mkdir -p target/classes target/r
cd target/aar
for f in *.aar; do
  d=${f%.aar}; rm -rf $d; mkdir $d; (cd $d && jar xf ../$f)
  [ -f $d/classes.jar ] && (cd ../classes && jar xf ../aar/$d/classes.jar)
  case $d in utilcodex*) continue;; esac
  [ -d $d/res ] || continue
  find $d/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#; /android:lStar/d' {} +
  res="$res -S target/aar/$d/res"; pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
cd ../..
aapt package -f -m --auto-add-overlay --extra-packages ${pkgs#:} -J target/r -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
find target/r -name R.java | xargs javac -d target/classes
