# Unpacks the aars, then runs aapt, javac and g++
set -e
T=target; C=$T/classes; N=node_modules/react-native-splash-screen/android/src/main
R="-S src/main/res -S $N/res"; P=org.devio.rn.splashscreen; J=$C:$1
mkdir -p $T/gen $T/aar
for a in ${1//:/ }; do
  case $a in *.aar)
    d=$T/aar/$(basename $a .aar); [ -d $d ] || unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $C
    [ -d $d/res/values ] || continue
    sed -i 's/<id name=/<item type="id" name=/; s/"android:lStar"/"android_lStar" format="float"/' $d/res/values/*.xml
    R="$R -S $d/res"; P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml);;
  esac
done
aapt package -f -m --auto-add-overlay --ignore-assets '!refs.xml' --extra-packages $P -M src/main/AndroidManifest.xml $R \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/resources.apk
javac -d $C -cp $J $(find $T/gen $N/java -name '*.java')
g++ -shared -fPIC -I$2/include -I$2/include/linux -o $T/libantidot.so src/main/cpp/antidot.cpp $(pkg-config --cflags --libs cpp-httplib)
javac -d $T/test-classes -cp $J stubs/com/facebook/react/bridge/*.java
