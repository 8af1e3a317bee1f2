# Builds the app and runs its test under Robolectric.
set -e
mkdir -p target/aar
npm i --no-save @capacitor/android@7.0.1
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -cachepath target/cp
C=node_modules/@capacitor/android/capacitor/src/main
cp=target/classes:src/test/resources
for f in $(tr : ' ' < target/cp); do
  cp=$cp:$f; [[ $f == *.aar ]] || continue
  d=target/aar/${f##*/}; unzip -qo $f -d $d
  cp=$cp:$d/classes.jar; pk=$pk:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
  [ -d $d/res ] && res="$res -S $d/res" && find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $res -A src/main/assets -A $C/assets \
  -I $(grep -o '[^:]*android-all[^:]*' target/cp) -F target/app.ap_ -mJ target --custom-package com.getcapacitor.android --extra-packages $pk
javac -d target/classes -cp $cp $(find target $C/java src -name '*.java')
java -cp $cp org.junit.runner.JUnitCore co.dorvovan.info2.MainActivityTest
