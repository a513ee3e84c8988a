#!/usr/bin/env python3
"""Build step of the android-libs module: unpacks the libraries' AARs (classes into this module's jar, res for
aapt), makes their res readable by Debian's aapt 1, packages the app's and the libraries' resources into the
resource apk Robolectric loads, writes the libraries' R classes and Robolectric's test_config.properties.

usage: prepare.py <module target dir> <app src/main dir>
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose R class the first commit holds; aapt must not write them again.
COMMITTED_R = {"com.telmedex.app", "androidx.cardview"}

target, app = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(unpacked, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)


def extract_jar(data_zip, name):
    with zipfile.ZipFile(data_zip.open(name)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST") or entry.endswith((".SF", ".RSA")):
                continue
            jar.extract(entry, classes)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def fix_res(res):
    """Rewrites what aapt 1 (Android 10) can't read in a library's res folder."""
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(path)):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        text = original = read(path)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 30:
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            text = re.sub(r'@android:color/system_\w+', "#FF808080", text)
        if text != original:
            write(path, text)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                extract_jar(z, entry)
            elif entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                z.extract(entry, dest)
    package = re.search(r'package="([^"]+)"', read(os.path.join(dest, "AndroidManifest.xml"))).group(1)
    r_txt = os.path.join(dest, "R.txt")
    if package not in COMMITTED_R and os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        packages.append((package, r_txt))
    if os.path.isdir(os.path.join(dest, "res")):
        fix_res(os.path.join(dest, "res"))
        res_dirs.append(os.path.join(dest, "res"))

# aapt 1 knows no navigation resource folder: the app's res is staged with navigation/ as transition/ (a type no
# library uses, with a name of the same length), and the type is named navigation again in the compiled table.
app_res = os.path.join(target, "app-res")
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(app, "res"), app_res)
if os.path.isdir(os.path.join(app_res, "navigation")):
    os.rename(os.path.join(app_res, "navigation"), os.path.join(app_res, "transition"))
for path in glob.glob(os.path.join(app_res, "*", "*.xml")):
    text = read(path)
    if "navigation" in text:
        write(path, text.replace('type="navigation"', 'type="transition"').replace("@navigation/", "@transition/"))

apk = os.path.join(target, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(app, "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-S", app_res]
for res in res_dirs:
    command += ["-S", res]
command += ["-J", gen, "-F", apk]
subprocess.run(command, check=True)

# aapt wrote the whole table as the app's R (the committed one stays); each library gets an R class with the
# symbols of its own R.txt, at the ids of that table.
app_r = os.path.join(gen, "com", "telmedex", "app", "R.java")
fields = {}
for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", read(app_r), re.S):
    for declaration in re.findall(r"public static final int(?:\[\])? \w+\s*=[^;]*;", body):
        fields[(kind, re.match(r"public static final int(?:\[\])? (\w+)", declaration).group(1))] = declaration
os.remove(app_r)
by_package = {}
for package, r_txt in packages:
    symbols = by_package.setdefault(package, {})
    for line in read(r_txt).splitlines():
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in fields:
            symbols.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
for package, symbols in by_package.items():
    classes_text = "".join("    public static final class %s {\n        %s\n    }\n" % (kind, "\n        ".join(sorted(set(items))))
                           for kind, items in sorted(symbols.items()))
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    write(path, "package %s;\n\npublic final class R {\n%s}\n" % (package, classes_text))


def rename_transition_type(arsc):
    """Renames the type transition to navigation in the type string pool of the app's package."""
    data = bytearray(arsc)
    pos = struct.unpack_from("<H", data, 2)[0]
    while pos < len(data):
        chunk_type, _, size = struct.unpack_from("<HHI", data, pos)
        if chunk_type == 0x0200:
            pool = pos + struct.unpack_from("<I", data, pos + 12 + 256)[0]
            end = pool + struct.unpack_from("<I", data, pool + 4)[0]
            region = bytes(data[pool:end])
            for old, new in ((b"transition", b"navigation"), ("transition".encode("utf-16-le"), "navigation".encode("utf-16-le"))):
                region = region.replace(old, new)
            data[pool:end] = region
        pos += size
    return bytes(data)


patched = apk + ".tmp"
with zipfile.ZipFile(apk) as source, zipfile.ZipFile(patched, "w") as dest:
    for info in source.infolist():
        body = source.read(info)
        dest.writestr(info, rename_transition_type(body) if info.filename == "resources.arsc" else body)
os.replace(patched, apk)

config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
write(config, "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telmedex.app\n"
      % (os.path.join(app, "AndroidManifest.xml"), apk))
