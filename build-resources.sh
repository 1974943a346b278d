#!/usr/bin/env bash
# Run by Maven (pom.xml) at generate-sources, the part of an Android build that Maven lacks: opens the AARs
# that Maven copied to target/aar (classes into target/classes), bundles the JavaScript into the app's assets,
# links them and the libraries' and the app's resources with Debian's aapt2 (the committed R.java's ids kept),
# and writes the libraries' R classes and BuildConfig.
# Arguments: the android-all jar to link against, the debug flag, the new-architecture flag.
set -euo pipefail
t=target gen=target/generated-sources/r app=com/mimevia/games/toy
rm -rf $t/res $gen && mkdir -p $t/res $t/assets $gen $t/test-classes/com/android/tools
packages=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d && unzip -qo $aar -d $d
  for jar in $d/classes.jar $d/libs/*.jar; do [ ! -e $jar ] || unzip -qo $jar -d $t/classes; done
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $t/res/$(basename $d).zip
  [ ! -s $d/R.txt ] || packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
awk '/static final class/ {type = $5} /static int/ {print "com.mimevia.games.toy:" type "/" $4 " = " substr($6, 1, 10)}' \
  src/main/java/$app/R.java > $t/stable-ids.txt
npx react-native bundle --platform android --dev false --entry-file index.js \
  --bundle-output $t/assets/index.android.bundle
aapt2 compile --dir src/main/res -o $t/app-res.zip
aapt2 link -o $t/app.apk -I "$1" --manifest src/main/AndroidManifest.xml --min-sdk-version 21 --target-sdk-version 34 \
  --auto-add-overlay --stable-ids $t/stable-ids.txt --java $gen --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -A $t/assets $(printf -- '-R %s ' $t/res/*.zip) -R $t/app-res.zip
rm $gen/$app/R.java # the committed R.java stands for the app
cat > $gen/$app/BuildConfig.java <<END
package com.mimevia.games.toy;

public final class BuildConfig {
  public static final boolean DEBUG = $2;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = $3;
}
END
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.mimevia.games.toy\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.apk" > $t/test-classes/com/android/tools/test_config.properties
