#!/usr/bin/env python3
"""Resource step of the Maven build (Debian's aapt v1 in place of the Android Gradle plugin).

Usage: resources.py BASEDIR BUILDDIR ANDROID_ALL_JAR

1. Unzips each AAR's classes into BUILDDIR/classes (test-only AARs into BUILDDIR/test-classes).
2. Copies each AAR's res, rewritten where aapt v1 does not read aapt2's syntax.
3. Pins every resource that the checked-in R files name (and that exists) to its id (public.xml).
4. Links the app's and the libraries' resources into BUILDDIR/resources.ap_ with aapt, against
   framework-res.apk and a small extra "android" package for framework names newer than it.
5. Writes the libraries' R classes (BUILDDIR/generated-sources/r) and Robolectric's test config.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

BASE, OUT, ANDROID_ALL = sys.argv[1], sys.argv[2], sys.argv[3]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.calrodor.ipush"
CHECKED_IN_R = ["src/main/java/com/calrodor/ipush/R.java", "src/main/java/com/yy/baselibrary/R.java"]
# aapt v1 wants attr as the first type, while the checked-in ids have anim there and attr at 0x04:
# the table is built with the two swapped, then their type ids are swapped back in every output.
ANIM, ATTR = 0x01, 0x04
FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu",
              "mipmap", "raw", "transition", "xml"}


def log(msg):
    print("[resources] " + msg, flush=True)


def swap_id(value):
    kind = (value >> 16) & 0xFF
    if value >> 24 == 0x7F and kind in (ANIM, ATTR):
        return (value & 0xFF00FFFF) | ((ATTR if kind == ANIM else ANIM) << 16)
    return value


# ---------------------------------------------------------------- AARs
def aars(scope):
    folder = os.path.join(OUT, "aars", scope)
    found = {}
    if os.path.isdir(folder):
        for sub in sorted(os.listdir(folder)):
            for name in os.listdir(os.path.join(folder, sub)):
                if name.endswith(".aar"):
                    found[name] = os.path.join(folder, sub, name)
    return found


def unzip_classes(aar, target):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            import io
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as inner:
                for entry in inner.infolist():
                    name = entry.filename
                    if entry.is_dir() or name == "META-INF/MANIFEST.MF" or name.endswith("module-info.class"):
                        continue
                    path = os.path.join(target, name)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(inner.read(entry))


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def copy_aar_res(name, aar, target):
    """Extracts res/, R.txt and the manifest's package of one AAR; returns (package, res dir or None)."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in z.namelist() else ""
        package = re.search(r'package="([^"]+)"', manifest).group(1) if 'package="' in manifest else None
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
        entries = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not entries:
            return package, None, rtxt
        macros = {}
        for n in entries:
            if n.startswith("res/values") and n.endswith(".xml"):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', z.read(n).decode("utf-8"), re.S):
                    macros[m.group(1)] = m.group(2).strip()
        for n in entries:
            parts = n.split("/")
            folder = parts[1]
            if folder.startswith("navigation"):
                folder = folder.replace("navigation", "xml", 1)
            path = os.path.join(target, folder, *parts[2:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = rewrite_values(text, macros)
                else:
                    text = re.sub(r'"@id/', '"@+id/', inline_macros(text, macros))
                data = text.encode("utf-8")
            with open(path, "wb") as f:
                f.write(data)
    return package, target, rtxt


# ---------------------------------------------------------------- names that exist
def resource_names(res_dirs):
    names = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            full = os.path.join(res, folder)
            for fname in os.listdir(full):
                path = os.path.join(full, fname)
                if kind == "values":
                    text = open(path, encoding="utf-8").read()
                    for m in re.finditer(r'<(string-array|integer-array|string|color|dimen|style|bool|integer|plurals|array|attr|item|declare-styleable|fraction|drawable)\b([^>]*)>', text):
                        tag, attrs = m.group(1), m.group(2)
                        nm = re.search(r'\bname="([^"]+)"', attrs)
                        if not nm or nm.group(1).startswith("android:"):
                            continue
                        if tag == "item":
                            ty = re.search(r'\btype="([^"]+)"', attrs)
                            if not ty:
                                continue
                            tag = ty.group(1)
                        tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                        if tag == "declare-styleable":
                            continue
                        names[(tag, nm.group(1).replace(".", "_"))] = nm.group(1)
                elif kind in FILE_TYPES:
                    names[(kind, fname.split(".")[0])] = fname.split(".")[0]
                    if fname.endswith(".xml"):
                        for m in re.finditer(r'"@\+id/([A-Za-z0-9_.]+)"', open(path, encoding="utf-8").read()):
                            names[("id", m.group(1))] = m.group(1)
    return names


def checked_in_ids():
    pinned = {}
    for rel in CHECKED_IN_R:
        kind = None
        for line in open(os.path.join(BASE, rel), encoding="utf-8"):
            m = re.search(r"class (\w+) \{", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"public static int (\w+) = (\d+);", line)
            if m and kind and kind != "styleable":
                pinned[(kind, m.group(1))] = int(m.group(2))
    return pinned


# ---------------------------------------------------------------- extra framework package
def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\w+)", out))


def android_all_ids(kinds):
    ids = {}
    for kind in kinds:
        out = subprocess.run(["javap", "-constants", "-classpath", ANDROID_ALL, "android.R$" + kind],
                             capture_output=True, text=True).stdout
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out):
            ids[(kind, m.group(1))] = int(m.group(2)) & 0xFFFFFFFF
    return ids


def extra_android_package(res_dirs, manifest, work):
    used = set(("attr", a) for a in re.findall(r'android:(\w+)="', open(manifest, encoding="utf-8").read()))
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for fname in files:
                if fname.endswith(".xml"):
                    text = open(os.path.join(root, fname), encoding="utf-8").read()
                    used.update(re.findall(r"[@?]android:(attr|color|dimen|style|string|drawable|integer|bool)/(\w+)", text))
                    used.update(("attr", a) for a in re.findall(r'(?:\s|")android:(\w+)="', text))
                    used.update(("attr", a) for a in re.findall(r'<(?:attr|item) name="android:(\w+)"', text))
    have = framework_names()
    missing = sorted(n for n in used if n not in have)
    ids = android_all_ids(sorted({k for k, _ in missing}))
    missing = [n for n in missing if n in ids]
    folder = os.path.join(work, "extra-android")
    shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(os.path.join(folder, "res", "values"))
    values = {"attr": '<attr name="%s" format="reference|color|float|dimension|integer|boolean|string|enum|flags"/>',
              "color": '<color name="%s">#000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
              "style": '<style name="%s"/>', "string": '<string name="%s"></string>',
              "drawable": '<drawable name="%s">#000000</drawable>', "integer": '<integer name="%s">0</integer>',
              "bool": '<bool name="%s">false</bool>'}
    body = [values[k] % n for k, n in missing]
    body += ['<public type="%s" name="%s" id="0x%08x"/>' % (k, n, ids[(k, n)]) for k, n in missing]
    with open(os.path.join(folder, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(body) + "\n</resources>\n")
    with open(os.path.join(folder, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(work, "extra-android.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
         "-S", os.path.join(folder, "res"), "-I", FRAMEWORK, "-F", apk])
    log("extra android package: %d names newer than framework-res" % len(missing))
    return apk


def run(cmd):
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit("aapt failed: " + " ".join(cmd[:3]))
    return proc


# ---------------------------------------------------------------- swapping anim and attr back
def u16(b, o): return struct.unpack_from("<H", b, o)[0]
def u32(b, o): return struct.unpack_from("<I", b, o)[0]


def swap_at(b, o):
    struct.pack_into("<I", b, o, swap_id(u32(b, o)))


def swap_value(b, o):
    # Res_value: size u16, res0 u8, dataType u8, data u32; references and attributes carry ids.
    if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_at(b, o + 4)


def swap_table(data):
    b = bytearray(data)
    pos = u16(b, 2)
    while pos < len(b):
        ctype, hsize, size = u16(b, pos), u16(b, pos + 2), u32(b, pos + 4)
        if ctype == 0x0200 and u32(b, pos + 8) == 0x7F:
            swap_package(b, pos, hsize, size)
        pos += size
    return bytes(b)


def swap_package(b, start, hsize, size):
    type_strings = start + u32(b, start + 268)
    count = u32(b, type_strings + 8)
    if count >= 4:
        offsets = type_strings + u16(b, type_strings + 2)
        a, d = u32(b, offsets + 4 * (ATTR - 1)), u32(b, offsets + 4 * (ANIM - 1))
        struct.pack_into("<I", b, offsets + 4 * (ATTR - 1), d)
        struct.pack_into("<I", b, offsets + 4 * (ANIM - 1), a)
    pos = start + hsize
    while pos < start + size:
        ctype, chsize, csize = u16(b, pos), u16(b, pos + 2), u32(b, pos + 4)
        if ctype in (0x0201, 0x0202) and b[pos + 8] in (ANIM, ATTR):
            b[pos + 8] = ATTR if b[pos + 8] == ANIM else ANIM
        if ctype == 0x0201:
            swap_type_chunk(b, pos, chsize)
        pos += csize


def swap_type_chunk(b, pos, chsize):
    entry_count, entries_start = u32(b, pos + 12), u32(b, pos + 16)
    for i in range(entry_count):
        off = u32(b, pos + chsize + 4 * i)
        if off == 0xFFFFFFFF:
            continue
        e = pos + entries_start + off
        esize, flags = u16(b, e), u16(b, e + 2)
        if flags & 0x0001:
            swap_at(b, e + 8)
            for k in range(u32(b, e + 12)):
                m = e + esize + 12 * k
                swap_at(b, m)
                swap_value(b, m + 4)
        else:
            swap_value(b, e + esize)


def swap_xml(data):
    b = bytearray(data)
    pos = u16(b, 2)
    while pos < len(b):
        ctype, hsize, size = u16(b, pos), u16(b, pos + 2), u32(b, pos + 4)
        if ctype == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                swap_at(b, o)
        elif ctype == 0x0102:
            ext = pos + hsize
            astart, asize, acount = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for k in range(acount):
                swap_value(b, ext + astart + asize * k + 12)
        elif ctype == 0x0104:
            swap_value(b, pos + hsize + 4)
        pos += size
    return bytes(b)


def swap_apk(path):
    with zipfile.ZipFile(path) as z:
        items = [(i, z.read(i)) for i in z.infolist()]
    with zipfile.ZipFile(path + ".tmp", "w") as z:
        for info, data in items:
            if info.filename == "resources.arsc":
                data = swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            z.writestr(info, data, compress_type=zipfile.ZIP_STORED if info.filename == "resources.arsc" else info.compress_type)
    os.replace(path + ".tmp", path)


# ---------------------------------------------------------------- library R classes
def read_rtxt(text):
    values = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def swap_rtxt_value(kind, value):
    if kind == "int[]":
        return re.sub(r"0x7f0[14][0-9a-f]{4}", lambda m: "0x%08x" % swap_id(int(m.group(0), 16)), value)
    if value.startswith("0x"):
        return "0x%08x" % swap_id(int(value, 16))
    return value


def write_library_r(package, rtxt, final, folder):
    kinds = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            kinds.setdefault(parts[1], []).append(parts[2])
    out = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(kinds):
        out.append("  public static final class %s {" % kind)
        for name in kinds[kind]:
            jtype, value = final[(kind, name)]
            if jtype == "int[]":
                out.append("    public static int[] %s = %s;" % (name, "new int[] " + value))
            else:
                out.append("    public static int %s = %s;" % (name, value))
        out.append("  }")
    out.append("}")
    path = os.path.join(folder, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")


# ---------------------------------------------------------------- main
def kotlin_source_root():
    """Kotlin finds Java sources by folder = package: a root holding only com/ keeps the
    decompiled fragments under src/main/java (app, serialization, ...) out of the build."""
    root = os.path.join(OUT, "kotlin-src")
    os.makedirs(root, exist_ok=True)
    link = os.path.join(root, "com")
    if os.path.islink(link):
        os.remove(link)
    os.symlink(os.path.join(os.path.abspath(BASE), "src", "main", "java", "com"), link)


def main():
    kotlin_source_root()
    work = os.path.join(OUT, "android-res")
    main_aars, test_aars = aars("main"), aars("test")
    test_only = {k: v for k, v in test_aars.items() if k not in main_aars}
    stamp = os.path.join(work, "aars.stamp")
    key = "\n".join(sorted(main_aars) + ["--"] + sorted(test_only))
    fresh = not (os.path.exists(stamp) and open(stamp).read() == key)
    if fresh:
        shutil.rmtree(work, ignore_errors=True)
        os.makedirs(work)
        for name, aar in main_aars.items():
            unzip_classes(aar, os.path.join(OUT, "classes"))
        for name, aar in test_only.items():
            unzip_classes(aar, os.path.join(OUT, "test-classes"))
        log("classes of %d AARs unpacked" % (len(main_aars) + len(test_only)))
    libraries = []
    for name, aar in sorted(main_aars.items()):
        target = os.path.join(work, "aar-res", name[:-4], "res")
        if fresh:
            libraries.append(copy_aar_res(name, aar, target))
        else:
            with zipfile.ZipFile(aar) as z:
                manifest = z.read("AndroidManifest.xml").decode("utf-8")
                rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            libraries.append((package, target if os.path.isdir(target) else None, rtxt))
    if fresh:
        with open(stamp, "w") as f:
            f.write(key)

    app_res = os.path.join(BASE, "src", "main", "res")
    app_dirs = [app_res] if os.path.isdir(app_res) else []
    lib_dirs = [res for _, res, _ in libraries if res]
    names = resource_names(app_dirs + lib_dirs)

    gen = os.path.join(work, "gen-res", "values")
    os.makedirs(gen, exist_ok=True)
    public, ids = [], []
    for (kind, name), value in sorted(checked_in_ids().items(), key=lambda x: x[1]):
        if (kind, name) not in names:
            log("warning: %s/%s is named in R but has no resource yet" % (kind, name))
            continue
        public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, names[(kind, name)], swap_id(value)))
        if kind == "id":
            ids.append('  <item type="id" name="%s"/>' % name)
    with open(os.path.join(gen, "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(ids + public) + "\n</resources>\n")

    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    extra = extra_android_package(app_dirs + lib_dirs, manifest, work)
    apk = os.path.join(OUT, "resources.ap_")
    rdir = os.path.join(work, "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", extra, "-I", FRAMEWORK, "-J", rdir, "-F", apk, "--output-text-symbols", rdir]
    for res in app_dirs + [os.path.dirname(gen)] + lib_dirs:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    swap_apk(apk)

    final = {}
    for (kind, name), (jtype, value) in read_rtxt(open(os.path.join(rdir, "R.txt")).read()).items():
        final[(kind, name)] = (jtype, swap_rtxt_value(jtype, value).strip())
    rsrc = os.path.join(OUT, "generated-sources", "r")
    shutil.rmtree(rsrc, ignore_errors=True)
    done = set()
    for package, _, rtxt in libraries:
        if package and rtxt and package not in done and package != APP_PACKAGE:
            done.add(package)
            write_library_r(package, rtxt, final, rsrc)

    config = os.path.join(OUT, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP_PACKAGE))
    with open(os.path.join(OUT, "test-classes", "robolectric-deps.properties"), "w") as f:
        f.write("org.robolectric\\:android-all\\:15-robolectric-14663667-2=%s\n" % ANDROID_ALL)
    log("linked %s (%d libraries, %d pinned ids)" % (apk, len(lib_dirs), len(public)))


main()
