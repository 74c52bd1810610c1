#!/usr/bin/env bash
# Maven puts no AAR on a class path: this fetches android-libraries.txt, unpacks its classes into
# target/classes (test ones into target/test-classes) and has Debian's aapt write the R classes and
# the resource apk that Robolectric loads (see src/test/resources/com/android/tools).
set -euo pipefail
cd "$(dirname "$0")"
a=target/android
[ $a/done -nt android-libraries.txt ] && [ $a/done -nt "$0" ] && [ $a/done -nt src/main/AndroidManifest.xml ] && exit 0
rm -rf $a && mkdir -p $a/aar $a/gen target/classes target/test-classes
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g n v type scope; do
    echo "<dependency><groupId>$g</groupId><artifactId>$n</artifactId><version>$v</version><type>$type</type><scope>${scope:-compile}</scope>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done < android-libraries.txt
  echo '</dependencies></project>'
} > $a/pom.xml
mvn -B -q -f $a/pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$a/lib" -Dmdep.useSubDirectoryPerScope=true
res=() packages=()
for f in $a/lib/*/*; do
  out=target/classes && [[ $f == $a/lib/test/* ]] && out=target/test-classes
  jars=("$f")
  if [[ $f == *.aar ]]; then
    d=$a/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    jars=("$d"/classes.jar "$d"/libs/*.jar)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
      res+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  fi
  for j in "${jars[@]}"; do
    [ -f "$j" ] && unzip -qq -o "$j" -d $out
  done
done
find target/*classes -name module-info.class -delete
aapt package -f -m -J $a/gen -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
javac -nowarn -d target/classes $(find $a/gen -name R.java)
touch $a/done
