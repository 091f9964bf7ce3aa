#!/usr/bin/env python3
"""Prepares and links the Android resources with Debian's aapt (v1) against the Android 10 framework.

1. Library res dirs (from the unpacked AARs in target/aar) are rewritten into what aapt v1 reads.
2. src/main/res is copied with a public.xml derived from the first commit's R classes (src/ids/java), so that
   every resource they name keeps its id, and an ids file that declares each of their id names.
3. aapt links it all into target/resources.ap_ and writes R for the app and the module packages.
4. aapt v1 wants attr at type 01 while the first commit's ids have it at 04: public.xml pins attr at 01 and the
   first commit's type 01 at 04, and after linking the two type ids are swapped back in R, R.txt and the apk.
5. Each library gets its R from its own R.txt with the linked ids; Robolectric gets test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import swaptypes

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'video.player.free.offline.downloader.movie.social.larkplayer.media.mp4'
MODULES = ['com.bratevia.base', 'com.alvatix.exoplayer', 'com.tordevio.hybrid', 'com.tordevio.mmkv',
           'com.tordevio.larkplayer.appcompat', 'com.google.android.play.corecommon']
T = 'target'
GEN = f'{T}/generated-sources/r'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
for prefix, uri in [('android', 'http://schemas.android.com/apk/res/android'),
                    ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2'),
                    ('aapt', 'http://schemas.android.com/aapt')]:
    ET.register_namespace(prefix, uri)

VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
               'fraction': 'fraction', 'style': 'style', 'attr': 'attr', 'plurals': 'plurals',
               'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'drawable': 'drawable',
               'id': 'id'}


def sh(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f'{cmd[0]} failed:\n{r.stdout[-20000:]}\n{r.stderr[-20000:]}')
    return r.stdout


def framework_names():
    """type/name of every public and private resource of the API 29 framework."""
    cache = f'{T}/tools/framework-names.txt'
    if not os.path.exists(cache):
        os.makedirs(os.path.dirname(cache), exist_ok=True)
        out = sh(['aapt', 'dump', 'resources', FRAMEWORK])
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):', out)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


FW = set()


def fw_ok(ref):
    """False for an @android:/?android: reference that API 29 lacks."""
    m = re.match(r'^[@?]\+?android:(?:(\w+)/)?([\w.]+)$', ref.strip())
    if not m:
        return True
    typ = m.group(1) or 'attr'
    return f'{typ}/{m.group(2)}' in FW


def expand_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def prepare_values(path, out, macros, styles):
    tree = ET.parse(path)
    root = tree.getroot()
    for el in list(root):
        tag = el.tag
        if tag in ('macro', 'overlayable', 'public', 'staging-public-group', 'staging-public-group-final'):
            root.remove(el)
            continue
        if el.text and '@macro/' in el.text:
            el.text = expand_macros(el.text, macros)
        if tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
            el.text = None
        if tag == 'dimen' and el.text and el.text.strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        if tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                n = a.get('name', '')
                if n in seen or (n.startswith('android:') and f'attr/{n[8:]}' not in FW):
                    el.remove(a)
                    continue
                seen.add(n)
                if n.startswith('android:') and 'format' in a.attrib:
                    del a.attrib['format']
        if tag == 'style':
            name = el.get('name')
            if el.get('parent') is None and '.' in name and name.rsplit('.', 1)[0] not in styles:
                el.set('parent', '')
            if el.get('parent') and not fw_ok(el.get('parent')):
                el.set('parent', '')
            for it in list(el):
                n = it.get('name', '')
                if it.text and '@macro/' in it.text:
                    it.text = expand_macros(it.text, macros)
                if (n.startswith('android:') and f'attr/{n[8:]}' not in FW) or (it.text and not fw_ok(it.text)):
                    el.remove(it)
        if tag in ('color', 'dimen', 'item', 'drawable', 'integer', 'bool', 'string') and el.text and not fw_ok(el.text):
            kind = el.get('type', tag)
            if kind == 'color':
                el.text = '#FF000000'
            elif kind == 'dimen':
                el.text = '0dp'
            else:
                root.remove(el)
        if tag in ('array', 'string-array', 'integer-array'):
            for it in list(el):
                if it.text and not fw_ok(it.text):
                    el.remove(it)
    tree.write(out, encoding='utf-8', xml_declaration=True)


ATTR_RE = re.compile(r'\s(android:(\w+))="([^"]*)"')


def prepare_xml(text, macros):
    text = expand_macros(text, macros)
    text = re.sub(r'"@id/', '"@+id/', text)

    def attr(m):
        if f'attr/{m.group(2)}' not in FW or not fw_ok(m.group(3)):
            return ''
        return m.group(0)
    text = ATTR_RE.sub(attr, text)
    text = re.sub(r'\s[\w]+:\w+="([@?]android:[^"]*)"', lambda m: m.group(0) if fw_ok(m.group(1)) else '', text)
    return text


def library_res():
    """Copies each AAR's res into target/res-lib/NAME, rewritten for aapt v1. Returns the dirs, in order."""
    libs = []
    base = f'{T}/aar'
    names = sorted(os.listdir(base)) if os.path.isdir(base) else []
    macros, styles = {}, set()
    for n in names:
        res = f'{base}/{n}/res'
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(f'{res}/{d}'):
                    try:
                        root = ET.parse(f'{res}/{d}/{f}').getroot()
                    except ET.ParseError:
                        continue
                    for el in root:
                        if el.tag == 'macro':
                            macros[el.get('name')] = (el.text or '').strip()
                        elif el.tag == 'style':
                            styles.add(el.get('name'))
    for n in names:
        res = f'{base}/{n}/res'
        if not os.path.isdir(res) or not any(os.scandir(res)):
            continue
        out = f'{T}/res-lib/{n}'
        libs.append(out)
        stamp = f'{T}/res-lib/{n}.done'
        if os.path.exists(stamp):
            continue
        shutil.rmtree(out, ignore_errors=True)
        for d in os.listdir(res):
            os.makedirs(f'{out}/{d}', exist_ok=True)
            for f in os.listdir(f'{res}/{d}'):
                src, dst = f'{res}/{d}/{f}', f'{out}/{d}/{f}'
                if d.startswith('values') and f.endswith('.xml'):
                    prepare_values(src, dst, macros, styles)
                elif f.endswith('.xml'):
                    open(dst, 'w', encoding='utf-8').write(prepare_xml(open(src, encoding='utf-8').read(), macros))
                else:
                    shutil.copy(src, dst)
        open(stamp, 'w').close()
    return libs


def first_commit_ids():
    """{package: {type: {field: id}}} from src/ids/java, styleables left out."""
    ids = {}
    for dp, _, fn in os.walk('src/ids/java'):
        for f in fn:
            if f != 'R.java':
                continue
            text = open(os.path.join(dp, f)).read()
            pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
            types = ids.setdefault(pkg, {})
            for m in re.finditer(r'static final class (\w+) \{(.*?)\n\s*\}', text, re.S):
                if m.group(1) == 'styleable':
                    continue
                for fm in re.finditer(r'public static (?:final )?int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);', m.group(2)):
                    types.setdefault(m.group(1), {})[fm.group(1)] = int(fm.group(2), 0) & 0xffffffff
    return ids


def inventory(dirs):
    """{type: set(names)} of the resources that the res dirs define."""
    inv = {}
    for res in dirs:
        for d in os.listdir(res):
            if not os.path.isdir(f'{res}/{d}'):
                continue
            typ = d.split('-')[0]
            for f in os.listdir(f'{res}/{d}'):
                p = f'{res}/{d}/{f}'
                if typ == 'values':
                    try:
                        root = ET.parse(p).getroot()
                    except ET.ParseError as e:
                        sys.exit(f'{p}: {e}')
                    for el in root:
                        kind = el.get('type') if el.tag == 'item' else VALUE_TYPES.get(el.tag)
                        if kind and el.get('name'):
                            inv.setdefault(kind, set()).add(el.get('name'))
                        if el.tag == 'declare-styleable':
                            for a in el:
                                if a.tag == 'attr' and not a.get('name', '').startswith('android:'):
                                    inv.setdefault('attr', set()).add(a.get('name'))
                else:
                    inv.setdefault(typ, set()).add(f.split('.')[0])
                    if f.endswith('.xml'):
                        for i in re.findall(r'"@\+id/([\w.]+)"', open(p, encoding='utf-8', errors='replace').read()):
                            inv.setdefault('id', set()).add(i)
    return inv


def swap(i):
    t = (i >> 16) & 0xff
    if (i >> 24) == 0x7f and t in (1, 4):
        return (i & 0xff00ffff) | ((5 - t) << 16)
    return i


def app_res(lib_dirs, leave_out=()):
    """src/main/res copied to target/res-app with public.xml and the id declarations of the first commit."""
    out = f'{T}/res-app'
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir('src/main/res'):
        shutil.copytree('src/main/res', out)
    for f in leave_out:
        os.remove(f)
    os.makedirs(f'{out}/values', exist_ok=True)
    for dp, _, fn in os.walk(out):
        for f in fn:
            if f.endswith('.xml') and not os.path.basename(dp).startswith('values'):
                p = os.path.join(dp, f)
                text = prepare_xml(open(p, encoding='utf-8').read(), {})
                open(p, 'w', encoding='utf-8').write(text)
    ids = first_commit_ids()
    id_names = sorted({n for types in ids.values() for n in types.get('id', {})})
    have = inventory([out] + lib_dirs)
    have.setdefault('id', set()).update(id_names)
    declared = declared_ids(out)
    with open(f'{out}/values/zz_first_commit_ids.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n in id_names:
            if n not in declared:
                f.write(f'    <item type="id" name="{n}"/>\n')
        f.write('</resources>\n')
    public, taken = {}, {}
    for pkg, types in sorted(ids.items()):
        for typ, fields in types.items():
            names = have.get(typ, set())
            by_field = {n.replace('.', '_'): n for n in names}
            for field, rid in fields.items():
                name = by_field.get(field)
                if name is None:
                    continue
                key = (typ, name)
                rid = swap(rid)
                if key in public or rid in taken:
                    continue
                public[key] = rid
                taken[rid] = key
    with open(f'{out}/values/zz_public.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (typ, name), rid in sorted(public.items(), key=lambda kv: kv[1]):
            f.write(f'    <public type="{typ}" name="{name}" id="0x{rid:08x}"/>\n')
        f.write('</resources>\n')
    return out


def declared_ids(res):
    """Names that the values files of res already declare as ids."""
    names = set()
    for d in os.listdir(res):
        if d.startswith('values') and os.path.isdir(f'{res}/{d}'):
            for f in os.listdir(f'{res}/{d}'):
                for el in ET.parse(f'{res}/{d}/{f}').getroot():
                    if el.tag == 'item' and el.get('type') == 'id':
                        names.add(el.get('name'))
    return names


def android_attrs():
    """SDK 35 ids of android.R.attr, read from android-all."""
    cache = f'{T}/tools/android-attrs.txt'
    if not os.path.exists(cache):
        src = f'{T}/tools/DumpAttrs.java'
        open(src, 'w').write('public class DumpAttrs { public static void main(String[] a) throws Exception {'
                             ' for (java.lang.reflect.Field f : Class.forName("android.R$attr").getFields())'
                             ' System.out.println(f.getName() + " " + f.getInt(null)); } }')
        out = sh(['java', '-cp', f'{T}/tools/android-all.jar', src])
        open(cache, 'w').write(out)
    return {n: int(v) for n, v in (l.split() for l in open(cache).read().splitlines() if l.strip())}


def read_rtxt(path):
    """R.txt rows: (javatype, type, name, value text)."""
    rows = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows.append(tuple(parts[:3]) + (parts[3].strip(),))
    return rows


def library_r(linked):
    """One R per library package from its own R.txt, with the ids that the link gave."""
    android = android_attrs()
    values = {}
    for jt, typ, name, val in linked:
        if jt == 'int':
            values[(typ, name)] = int(val, 0)
    packages = {}
    for n in sorted(os.listdir(f'{T}/aar')):
        rtxt, man = f'{T}/aar/{n}/R.txt', f'{T}/aar/{n}/AndroidManifest.xml'
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(man):
            continue
        pkg = re.search(r'package="([\w.]+)"', open(man).read()).group(1)
        if pkg == APP or pkg in MODULES:
            continue
        packages.setdefault(pkg, []).extend(read_rtxt(rtxt))
    for pkg, rows in packages.items():
        types = {}
        arrays = {}
        for jt, typ, name, val in rows:
            if typ == 'styleable' and jt == 'int[]':
                arrays[name] = []
        for jt, typ, name, val in rows:
            if typ == 'styleable' and jt == 'int':
                for arr in sorted(arrays, key=len, reverse=True):
                    if name.startswith(arr + '_'):
                        attr = name[len(arr) + 1:]
                        if attr.startswith('android_'):
                            rid = android.get(attr[8:], 0)
                        else:
                            rid = values.get(('attr', attr), 0)
                        arrays[arr].append((name, rid))
                        break
            elif typ != 'styleable':
                types.setdefault(typ, {})[name] = values.get((typ, name), 0)
        lines = [f'package {pkg};', '', 'public final class R {']
        for typ in sorted(types):
            lines.append(f'  public static final class {typ} {{')
            lines += [f'    public static final int {n} = 0x{v:08x};' for n, v in sorted(types[typ].items())]
            lines.append('  }')
        if arrays:
            lines.append('  public static final class styleable {')
            for arr, items in sorted(arrays.items()):
                items = sorted(set(items), key=lambda x: (x[1] & 0xffffffff, x[0]))
                lines.append(f'    public static final int[] {arr} = {{ {", ".join(f"0x{i:08x}" for _, i in items)} }};')
                for pos, (name, _) in enumerate(items):
                    lines.append(f'    public static final int {name} = {pos};')
            lines.append('  }')
        lines.append('}')
        d = f'{GEN}/{pkg.replace(".", "/")}'
        os.makedirs(d, exist_ok=True)
        open(f'{d}/R.java', 'w').write('\n'.join(lines) + '\n')


def swap_text(text):
    def one(m):
        return '0x7f0' + {'1': '4', '4': '1'}[m.group(1)]
    return re.sub(r'0x7f0([14])(?=[0-9a-fA-F]{4}\b)', one, text)


def main():
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
    FW.update(framework_names())
    libs = library_res()
    app = app_res(libs)
    left_out = set()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(f'{T}/r-txt', exist_ok=True)
    apk = f'{T}/resources.ap_'
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-F', apk, '-J', GEN,
           '--output-text-symbols', f'{T}/r-txt', '--extra-packages', ':'.join(MODULES), '-S', app]
    for lib in libs:
        cmd += ['-S', lib]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    while os.environ.get('RES_LENIENT'):
        # Work in progress only: leave out the app's resource files that aapt rejects, and say so.
        r = subprocess.run(cmd, capture_output=True, text=True)
        bad = set(re.findall(r'^(target/res-app/[^:\s]+):', r.stderr, re.M)) - left_out
        bad = {b for b in bad if '/zz_' not in b}
        if not r.returncode or not bad:
            break
        for b in bad:
            print('RES_LENIENT: left out', b, file=sys.stderr)
        left_out |= bad
        app_res(libs, left_out)
    sh(cmd)
    for dp, _, fn in os.walk(GEN):
        for f in fn:
            p = os.path.join(dp, f)
            text = swap_text(open(p).read())
            open(p, 'w').write(text)
    rtxt = f'{T}/r-txt/R.txt'
    text = swap_text(open(rtxt).read())
    open(rtxt, 'w').write(text)
    swaptypes.swap_apk(apk)
    library_r(read_rtxt(rtxt))
    conf = f'{T}/robolectric-config/com/android/tools'
    os.makedirs(conf, exist_ok=True)
    with open(f'{conf}/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                f'android_resource_apk={os.path.abspath(apk)}\n'
                f'android_custom_package={APP}\n')


if __name__ == '__main__':
    main()
