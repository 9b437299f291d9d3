#!/usr/bin/env bash
# Android part of the Maven build (run by the pom in generate-sources, after the AARs are copied
# to target/aar-files): unpacks them, puts each AAR's classes on the class path (target/classes), compiles the app's
# and the libraries' resources with Debian's aapt into the R classes and the resource table that
# Robolectric reads, and names both to Robolectric in test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

for file in "$T"/aar-files/*.aar; do
  unzip -qqo "$file" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$T/aar/$(basename "$file" .aar)" >/dev/null 2>&1 || true
done

res_dirs=()
packages=(com.jaldarex.privatehour.comman)
for aar in "$T"/aar/*/; do
  name=$(basename "$aar")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1
  done
  [ -n "$(ls -A "${aar}res" 2>/dev/null)" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -n 1)")
  # aapt knows the framework of API 29: resource folders for newer APIs are left out (the default
  # folders serve instead), and so are references to attributes that API 29 lacks.
  mkdir -p "$T/aar-res/$name"
  for dir in "${aar}"res/*/; do
    level=$(basename "$dir" | grep -o -- '-v[0-9]*$' | tr -dc 0-9 || true)
    [ -n "$level" ] && [ "$level" -gt 29 ] && continue
    cp -r "$dir" "$T/aar-res/$name/"
  done
  python3 - "$T/aar-res/$name" "$T/aar-res/styleables-without-lStar.txt" <<'PY'
import pathlib, re, sys
NEW = "lStar"  # framework attributes newer than API 29 that these libraries name
for f in pathlib.Path(sys.argv[1]).rglob("*.xml"):
    s = f.read_text(encoding="utf-8")
    with open(sys.argv[2], "a") as out:  # the styleables that lose it, for the R classes below
        for styleable, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', s, re.S):
            if re.search(r'<attr (format="[^"]*" )?name="android:(%s)"' % NEW, body):
                out.write(styleable + "\n")
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'\s*<attr name="android:(%s)"\s*/>' % NEW, "", t)
    t = re.sub(r'\s+android:(%s)="[^"]*"' % NEW, "", t)
    if f.parent.name.startswith("layout"):  # aapt 1 wants ids declared before their use
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        f.write_text(t, encoding="utf-8")
PY
  res_dirs+=(-S "$T/aar-res/$name")
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The styleables that named android:lStar get it back in every R class, at its framework id, so
# library code that reads it (ColorStateListItem_android_lStar) finds the field at run time.
python3 - "$T/aar-res/styleables-without-lStar.txt" "$T/generated-sources/r" <<'PY'
import pathlib, re, sys
LSTAR = 0x01010647
names = set(pathlib.Path(sys.argv[1]).read_text().split()) if pathlib.Path(sys.argv[1]).exists() else set()
for f in pathlib.Path(sys.argv[2]).rglob("R.java"):
    s = f.read_text(encoding="utf-8")
    for name in names:
        m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % name, s)
        if not m or name + "_android_lStar " in s:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
        at = sum(1 for i in ids if i < LSTAR)
        ids.insert(at, LSTAR)
        end = s.find("public static final int[]", m.end())
        end = len(s) if end < 0 else end
        region = re.sub(r"(public static final int %s_\w+ = )(\d+);" % name,
                        lambda g: g.group(1) + str(int(g.group(2)) + (int(g.group(2)) >= at)) + ";",
                        s[m.end():end])
        region = "\n        public static final int %s_android_lStar = %d;" % (name, at) + region
        array = "public static final int[] %s = {\n            %s\n        };" % (
            name, ", ".join("0x%08x" % i for i in ids))
        s = s[:m.start()] + array + region + s[end:]
    f.write_text(s, encoding="utf-8")
PY

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.jaldarex.privatehour
PROPS
