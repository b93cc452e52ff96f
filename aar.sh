# Called by the build with each AAR: puts its classes on the class path, then makes R and the
# resource apk with Debian's aapt.
set -e
t=target/aar
rm -rf $t
mkdir -p $t/r target/classes
res= pkgs=
for a; do
  d=$t/$(basename "$a" .aar)
  unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d target/classes; done
  # aapt 1 knows neither <id> tags nor android:lStar (API 31).
  [ ! -d $d/res ] || { res="$res -S $d/res"; find $d/res -path '*values*' -name '*.xml' -exec sed -i \
    -e 's/<id name=/<item type="id" name=/' -e 's/"android:lStar"/"android_lStar" format="float"/' {} +; }
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages ${pkgs#:} -J $t/r -F target/app.apk
javac -nowarn -d target/classes $(find $t/r -name '*.java')
