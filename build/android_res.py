#!/usr/bin/env python3
"""Android resource step of the Maven build (there is no Gradle and no Android SDK here).

Unpacks the AARs Maven resolved, puts their classes where kotlinc, javac and the tests see them,
patches the three things Debian's aapt (aapt1) cannot read, pins every shipped resource that R$*.java
names at the id it gives there (res/values/public.xml), runs aapt, and writes one R class per library
package with the ids of the app's full R.txt.
Usage: android_res.py <project dir> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "cn.dravato.photorecover"


def aar_list(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar):
    out = os.path.join(target, "aars", os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(os.path.join(out, ".done"), "w").close()
    return out


def copy_classes(aar_dirs, dest):
    """Extracts classes.jar and libs/*.jar of each AAR into dest, once per list of AARs."""
    stamp = os.path.join(dest, ".aar-classes")
    key = "\n".join(aar_dirs)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    for d in aar_dirs:
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith(".class") and not n.endswith("module-info.class") or n.endswith(".kotlin_module") \
                            or n.startswith("META-INF/services/"):
                        z.extract(n, dest)
    os.makedirs(dest, exist_ok=True)
    open(stamp, "w").write(key)


def patch_res(src, dst):
    """aapt1 patches: android: attrs without format, <id> tags as items, forward @id refs in layouts."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        folder = os.path.basename(root)
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding="utf-8").read()
            new = text
            if folder.startswith("values"):
                new = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
                new = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', new)
            if folder.startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def shipped_resources(res):
    """(type, name) of every resource in the app's res folder, and the ids declared in values files."""
    found, value_ids = set(), set()
    for folder in os.listdir(res):
        kind = folder.split("-")[0]
        path = os.path.join(res, folder)
        for f in os.listdir(path):
            text = open(os.path.join(path, f), encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
            if kind == "values":
                for tag, name in re.findall(r'<(color|string|style|integer|dimen|bool|array|string-array|integer-array)\s+name="([^"]+)"', text):
                    tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    found.add((tag, name.replace(".", "_")))
                for a, b in re.findall(r'<item\s+(?:type="id"\s+name="([^"]+)"|name="([^"]+)"\s+type="id")', text):
                    value_ids.add(a or b)
            else:
                found.add((kind, f.split(".")[0]))
            found.update(("id", i) for i in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', text))
    found.update(("id", i) for i in value_ids)
    return found, value_ids


def pin_ids(res):
    """Writes values/public.xml from R$*.java for the resources this project ships."""
    found, value_ids = shipped_resources(res)
    pins, ids = [], []
    rdir = os.path.join(base, "src/main/java", *APP_PACKAGE.split("."))
    style_names = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                for name in re.findall(r'<style\s+name="([^"]+)"', text):
                    style_names[name.replace(".", "_")] = name
    for f in sorted(os.listdir(rdir)):
        m = re.match(r"R\$(\w+)\.java$", f)
        if not m:
            continue
        kind = m.group(1)
        for name, value in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)", open(os.path.join(rdir, f)).read()):
            if (kind, name) not in found:
                continue
            real = style_names.get(name, name) if kind == "style" else name
            pins.append('  <public type="%s" name="%s" id="%s"/>' % (kind, real, value))
            if kind == "id" and name not in value_ids:
                ids.append('  <item type="id" name="%s"/>' % name)
    values = os.path.join(res, "values")
    os.makedirs(values, exist_ok=True)
    open(os.path.join(values, "public.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(pins))
    open(os.path.join(values, "ids_pinned.xml"), "w").write("<resources>\n%s\n</resources>\n" % "\n".join(ids))


def package_of(aar_dir):
    manifest = os.path.join(aar_dir, "AndroidManifest.xml")
    m = re.search(r'package="([^"]+)"', open(manifest).read()) if os.path.exists(manifest) else None
    return m.group(1) if m else None


def library_r(aar_dirs, rtxt, out):
    full = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) == 4:
            full[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    by_package = {}
    for d in aar_dirs:
        pkg, txt = package_of(d), os.path.join(d, "R.txt")
        if not pkg or pkg == APP_PACKAGE or not os.path.exists(txt):
            continue
        names = by_package.setdefault(pkg, set())
        for line in open(txt):
            parts = line.split(None, 3)
            if len(parts) >= 3 and (parts[1], parts[2]) in full:
                names.add((parts[1], parts[2]))
    for pkg, names in by_package.items():
        kinds = {}
        for kind, name in sorted(names):
            jtype, value = full[(kind, name)]
            decl = "int[]" if jtype == "int[]" else "int"
            kinds.setdefault(kind, []).append("    public static %s %s = %s;" % (decl, name, value))
        body = "\n".join("  public static final class %s {\n%s\n  }" % (k, "\n".join(v)) for k, v in sorted(kinds.items()))
        path = os.path.join(out, *pkg.split("."))
        os.makedirs(path, exist_ok=True)
        open(os.path.join(path, "R.java"), "w").write("package %s;\n\npublic final class R {\n%s\n}\n" % (pkg, body))


def main():
    main_aars = [unpack(a) for a in aar_list("aars-main.txt")]
    test_aars = [unpack(a) for a in aar_list("aars-test.txt") if a not in aar_list("aars-main.txt")]
    copy_classes(main_aars, os.path.join(target, "classes"))
    copy_classes(test_aars, os.path.join(target, "test-classes"))

    app_res = os.path.join(target, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src/main/res"), app_res)
    pin_ids(app_res)
    res_args = ["-S", app_res]
    for d in main_aars:
        if os.path.isdir(os.path.join(d, "res")):
            patched = os.path.join(target, "aar-res", os.path.basename(d))
            if not os.path.exists(patched + ".done"):
                patch_res(os.path.join(d, "res"), patched)
                open(patched + ".done", "w").close()
            res_args += ["-S", patched]

    gen = os.path.join(target, "generated-sources", "r")
    rtxt = os.path.join(target, "rtxt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(rtxt, exist_ok=True)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
                    *res_args, "-J", gen, "--output-text-symbols", rtxt,
                    "-F", os.path.join(target, "resources.ap_")], check=True)
    library_r(main_aars, os.path.join(rtxt, "R.txt"), gen)


main()
